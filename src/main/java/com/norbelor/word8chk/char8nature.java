/*
 * Shows a date's summary and detail text, both obtained from DataGenNature. onCreate fetches the
 * date and both strings once and shows the summary. The three buttons then switch the title and
 * body between the cached strings, and the third shows a fixed notice.
 */
package com.norbelor.word8chk;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class char8nature extends Activity {
    String sChkDesc = "";
    String sDate ="";
    String sTmp8Sum ="";
    String sTmp8Detail = "";
    DataGenNature TmpGenNature = null;
    TextView lbChgTitle;
    TextView lbChkDesc;
    Button btnCharSum;
    Button btnCharDtl;
    Button btnHourInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.char8nature);

        lbChgTitle = findViewById(R.id.lbChgTitle);
        lbChkDesc = findViewById(R.id.lbChkDesc);
        // Lets long text scroll inside the TextView instead of being clipped.
        lbChkDesc.setMovementMethod(new ScrollingMovementMethod());
        btnCharSum = findViewById(R.id.btnCharSum);
        btnCharDtl = findViewById(R.id.btnCharDtl);
        btnHourInfo = findViewById(R.id.btnHourInfo);
        sTmp8Sum = "";
        sTmp8Detail = "";
        // Data is fetched only here, and the click handlers reuse the stored strings without
        // calling DataGenNature again.
        TmpGenNature = new DataGenNature(this);
        sDate = TmpGenNature.GetDate();
        //============== Get Summary Data =====================
        sTmp8Sum = TmpGenNature.GetSumNature();
        //============== Get Detail Data ======================
        sTmp8Detail = TmpGenNature.GetDTLNature();
        // The initial state matches what the summary button shows. The title embeds the date
        // returned by GetDate.
        lbChgTitle.setText("性格概括 (" + sDate + ")");
        lbChkDesc.setText (sTmp8Sum);

        btnCharSum.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lbChgTitle.setText("性格概括 (" + sDate + ")");
                lbChkDesc.setText (sTmp8Sum);
            }
        });

        btnCharDtl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lbChgTitle.setText("性格細節 (" + sDate + ")");
                lbChkDesc.setText(sTmp8Detail);
            }
        });

        btnHourInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sChkDesc = "";
                lbChgTitle.setText("助找時柱 (" + sDate + ")");
                lbChkDesc.setText("Under Development!!");
            }
        });
    }

}
