/*
 * Lets the user enter a date and time, charts it through DatabaseHelper2 into eight up and down
 * parts, and shows those parts together with a generated description. onCreate charts the fixed
 * default moment. btnGen repeats the same chain for typed input once ChkDate accepts it: Gen8Word,
 * key lookups, clearing and rewriting one row under nKey in both the W8InfoDB and CopyData stores,
 * passing the Gen8Basic and Gen8Basic2 strings to CopyData's RunAddSql, and showing Gen8Desc1's
 * eight lines. btnGen2 reads GetGenDtl back from CopyData, runs the counting steps, then opens
 * char8nature. The chart fields are shared by both paths and hold the last accepted moment.
 */
package com.norbelor.word8chk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norbelor.word8chk.w8class.GenDtlClass;

public class MainActivity extends Activity {

    /**
     * Prefix for the Log.e lines that record each string passed to RunAddSql.
     */
    private static final String TAG = "word8dtl.db: ";
    /**
     * CopyData store: it gets the same row as TmpW8Rec, receives both Gen8Basic strings through
     * RunAddSql, and is the only store btnGen2 reads.
     */
    private CopyData TmpW8GenDesc;
    /**
     * W8InfoDB store, written before Gen8Basic, Gen8Basic2 and Gen8Desc1 are called on it.
     */
    private W8InfoDB TmpW8Rec;
    Word8Class TmpW8Class = new Word8Class();
    W8BasicDesc TmpW8BDesc = new W8BasicDesc();
    private DatabaseHelper2 dao;
    String sTmpStr = "1";
    String sRYearU = "";
    String sRYearD = "";
    String sRMonthU = "";
    String sRMonthD = "";
    String sRDayU = "";
    String sRDayD = "";
    String sRTimeU = "";
    String sRTimeD = "";
    String sTmpDate = "123";
    /**
     * ChkDate result code: "S", "B" and "E" each show their own message, "T" recharts, and any
     * other code leaves the screen as it was.
     */
    String sTmpChkVDate = "F";
    int nAdd = 1;
    TextView lbTest;
    TextView lbRYearU;
    TextView lbRYearD;
    TextView lbRMonthU;
    TextView lbRMonthD;
    TextView lbRDayU;
    TextView lbRDayD;
    TextView lbRTimeU;
    TextView lbRTimeD;
    Button btnGen;
    Button btnGen2;
    EditText txtYYYY;
    EditText txtMM;
    EditText txtDD;
    EditText txtHour;
    EditText txtMin;
    Integer nTmpLine;
    String sTmpChk1;
    String sTmpChk2;
    GenDtlClass TmpGenDtl = null;
    private genFunction Method = new genFunction();
    /**
     * Key for every AddEightMas call; DelMain3 runs on each store first, so repeated charts reuse
     * key 1.
     */
    Integer nKey = 1;
    /**
     * Defaults charted and stored by onCreate. Keep them in step with the text boxes, or the
     * stored row and the shown values describe different moments.
     */
    String sDate = "1997-07-01";
    String sTime = "00:01";
    /**
     * Stay -1 until onCreate's lookups replace them.
     */
    Integer nUYear = -1;
    Integer nDYear = -1;
    Integer nUMonth = -1;
    Integer nDMonth = -1;
    Integer nUDay = -1;
    Integer nDDay = -1;
    Integer nUHour = -1;
    Integer nDHour = -1;
    String sGenDate;
    String sGenTime;
    String sTmpBDesc = "";
    String sTmpAddBasic = "";
    String sTmpAddBasic2 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        lbTest = findViewById(R.id.lbTest);

        dao = new DatabaseHelper2(this);
        TmpW8Rec = new W8InfoDB(this);
        TmpW8GenDesc = new CopyData(this);

        sTmpDate = dao.Get60Text(nAdd);

        lbRYearU = findViewById(R.id.lbRYearU);
        lbRYearD = findViewById(R.id.lbRYearD);
        lbRMonthU = findViewById(R.id.lbRMonthU);
        lbRMonthD = findViewById(R.id.lbRMonthD);
        lbRDayU = findViewById(R.id.lbRDayU);
        lbRDayD = findViewById(R.id.lbRDayD);
        lbRTimeU = findViewById(R.id.lbRTimeU);
        lbRTimeD = findViewById(R.id.lbRTimeD);

        txtYYYY = findViewById(R.id.txtYYYY);
        txtMM = findViewById(R.id.txtMM);
        txtDD = findViewById(R.id.txtDD);
        txtHour = findViewById(R.id.txtHour);
        txtMin = findViewById(R.id.txtMin);

        txtYYYY.setText("1997");
        txtMM.setText("07");
        txtDD.setText("01");

        txtHour.setText("00");
        txtMin.setText("01");

        lbTest.setText(" Add: " + sTmpDate);
        // Gen8Word must run before the labels and key lookups below, since all of them read its
        // returned parts.
        TmpW8Class = dao.Gen8Word(sDate,sTime);
        sRYearU = TmpW8Class.getYearUp();
        sRYearD = TmpW8Class.getYearDown();
        sRMonthU = TmpW8Class.getMonthUp();
        sRMonthD = TmpW8Class.getMonthDown();
        sRDayU = TmpW8Class.getDayUp();
        sRDayD = TmpW8Class.getDayDown();
        sRTimeU = TmpW8Class.getHourUp();
        sRTimeD = TmpW8Class.getHourDown();

        sTmpDate = Method.getLastMonth(sDate);

        lbRYearU.setText(sRYearU);
        lbRYearD.setText(sRYearD);
        lbRMonthU.setText(sRMonthU);
        lbRMonthD.setText(sRMonthD);
        lbRDayU.setText(sRDayU);
        lbRDayD.setText(sRDayD);
        lbRTimeU.setText(sRTimeU);
        lbRTimeD.setText(sRTimeD);

        // Each Up part goes to Get10Key and each Down part to Get12Key; the button handler keeps
        // the same pairing.
        nUYear = dao.Get10Key(sRYearU);
        nDYear = dao.Get12Key(sRYearD);
        nUMonth = dao.Get10Key(sRMonthU);
        nDMonth = dao.Get12Key(sRMonthD);
        nUDay = dao.Get10Key(sRDayU);
        nDDay = dao.Get12Key(sRDayD);
        nUHour = dao.Get10Key(sRTimeU);
        nDHour = dao.Get12Key(sRTimeD);

        //Generate Description
        TmpW8GenDesc.DelMain3();
        // Both stores must hold the new row before Gen8Basic is called below.
        TmpW8GenDesc.AddEightMas(nKey,sDate,sTime,sRYearU,sRYearD,sRMonthU,sRMonthD,sRDayU,sRDayD,sRTimeU,sRTimeD,nUYear,nDYear,nUMonth,nDMonth,nUDay,nDDay,nUHour,nDHour);

        //Generate Default Description
        TmpW8Rec.DelMain3();
        TmpW8Rec.AddEightMas(nKey,sDate,sTime,sRYearU,sRYearD,sRMonthU,sRMonthD,sRDayU,sRDayD,sRTimeU,sRTimeD,nUYear,nDYear,nUMonth,nDMonth,nUDay,nDDay,nUHour,nDHour);

        //Generate Basic1
        sTmpChk1 = TmpW8Rec.Gen8Basic();
        // Drops the first two characters, then trims, so "xyabc " becomes "abc"; a result shorter
        // than two characters throws StringIndexOutOfBoundsException, and a null result throws
        // NullPointerException, ending onCreate.
        sTmpAddBasic = sTmpChk1.substring(2).trim();
        TmpW8GenDesc.RunAddSql(sTmpAddBasic);
        Log.e(TAG,"word8dtl Begin: " + sTmpAddBasic);

        //Generate Basic2
        sTmpChk1 = TmpW8Rec.Gen8Basic2();
        sTmpAddBasic2 = sTmpChk1.substring(2).trim();
        TmpW8GenDesc.RunAddSql(sTmpAddBasic2);
        Log.e(TAG,"word8dtl Begin: " + sTmpAddBasic2);

        // Runs only after both strings have gone to RunAddSql, in the same order the button
        // handler uses.
        TmpW8BDesc = TmpW8Rec.Gen8Desc1();
        // A newline follows every line, the last included; a null line shows as the text "null".
        sTmpBDesc = TmpW8BDesc.getline1() + "\n" +
        TmpW8BDesc.getline2() + "\n" +
        TmpW8BDesc.getline3() + "\n" +
        TmpW8BDesc.getline4() + "\n" +
        TmpW8BDesc.getline5() + "\n" +
        TmpW8BDesc.getline6() + "\n" +
        TmpW8BDesc.getline7() + "\n" +
        TmpW8BDesc.getline8() + "\n";

        lbTest.setText(sTmpBDesc);


        findViewById(R.id.btnGen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer nMinute;
                Integer nHour;

                // Cleared first, so they stay empty when parsing fails below.
                sGenDate = "";
                sGenTime = "";

                // An empty or non-numeric minute or hour box is refused before any check or write.
                try {
                    // Minute is parsed before hour; if either fails, the earlier chart, labels and
                    // stored rows stay untouched.
                    nMinute = Integer.parseInt(txtMin.getText().toString().trim());
                    nHour = Integer.parseInt(txtHour.getText().toString().trim());
                } catch (NumberFormatException e) {
                    lbTest.setText("InValid Date");
                    return;
                }
                // Parts are joined as typed for ChkDate; an accepted date and its time are
                // zero-padded below, as Gen8Word and the stored rows need.
                sGenDate = txtYYYY.getText().toString().trim() + "-" + txtMM.getText().toString().trim() + "-" + txtDD.getText().toString().trim();
                sGenTime = txtHour.getText().toString().trim() + ":" + txtMin.getText().toString().trim();

                // ChkDate sees the text as typed, so year 1997, month 7 and day 1 give "1997-7-1".
                sTmpChkVDate = Method.ChkDate(sGenDate);

                // These are separate ifs, so only the matching message is set; none of them
                // returns early, which leaves the "T" branch to decide.
                if (Method.CompareStr(sTmpChkVDate,"S") == true){
                    lbTest.setText("Cannot lesser than 1900-02-04");
                }
                if (Method.CompareStr(sTmpChkVDate,"B") == true){
                    lbTest.setText("Cannot Greater than 2043-01-29");
                }
                if (Method.CompareStr(sTmpChkVDate,"E") == true){
                    lbTest.setText("InValid Date");
                }

                // Only "T" recharts; the steps repeat the onCreate chain with the typed moment.
                if (Method.CompareStr(sTmpChkVDate,"T") == true){
                    //Generate Word8
                    sGenDate = Method.AddDate(sGenDate, 0);
                    // Uses the parsed numbers, so hour "7" and minute "5" become "07:05" in place
                    // of the "7:5" built above.
                    sGenTime = String.format("%02d:%02d", nHour, nMinute);
                    TmpW8Class = dao.Gen8Word(sGenDate,sGenTime);
                    sRYearU = TmpW8Class.getYearUp();
                    sRYearD = TmpW8Class.getYearDown();
                    sRMonthU = TmpW8Class.getMonthUp();
                    sRMonthD = TmpW8Class.getMonthDown();
                    sRDayU = TmpW8Class.getDayUp();
                    sRDayD = TmpW8Class.getDayDown();
                    sRTimeU = TmpW8Class.getHourUp();
                    sRTimeD = TmpW8Class.getHourDown();
                    lbRYearU.setText(sRYearU);
                    lbRYearD.setText(sRYearD);
                    lbRMonthU.setText(sRMonthU);
                    lbRMonthD.setText(sRMonthD);
                    lbRDayU.setText(sRDayU);
                    lbRDayD.setText(sRDayD);
                    lbRTimeU.setText(sRTimeU);
                    lbRTimeD.setText(sRTimeD);

                    nUYear = dao.Get10Key(sRYearU);
                    nDYear = dao.Get12Key(sRYearD);
                    nUMonth = dao.Get10Key(sRMonthU);
                    nDMonth = dao.Get12Key(sRMonthD);
                    nUDay = dao.Get10Key(sRDayU);
                    nDDay = dao.Get12Key(sRDayD);
                    nUHour = dao.Get10Key(sRTimeU);
                    nDHour = dao.Get12Key(sRTimeD);

                    // Here W8InfoDB is written before CopyData, the reverse of onCreate's order;
                    // both are written before Gen8Basic runs.
                    TmpW8Rec.DelMain3();
                    TmpW8Rec.AddEightMas(nKey,sGenDate,sGenTime,sRYearU,sRYearD,sRMonthU,sRMonthD,sRDayU,sRDayD,sRTimeU,sRTimeD,nUYear,nDYear,nUMonth,nDMonth,nUDay,nDDay,nUHour,nDHour);

                    TmpW8GenDesc.DelMain3();
                    TmpW8GenDesc.AddEightMas(nKey,sGenDate,sGenTime,sRYearU,sRYearD,sRMonthU,sRMonthD,sRDayU,sRDayD,sRTimeU,sRTimeD,nUYear,nDYear,nUMonth,nDMonth,nUDay,nDDay,nUHour,nDHour);

                    sTmpChk1 = TmpW8Rec.Gen8Basic();
                    sTmpAddBasic = sTmpChk1.substring(2).trim();
                    TmpW8GenDesc.RunAddSql(sTmpAddBasic);
                    Log.e(TAG,"word8dtl Begin: " + sTmpAddBasic);
                    sTmpChk1 = TmpW8Rec.Gen8Basic2();
                    sTmpAddBasic2 = sTmpChk1.substring(2).trim();
                    TmpW8GenDesc.RunAddSql(sTmpAddBasic2);
                    Log.e(TAG,"word8dtl Begin: " + sTmpAddBasic2);

                    TmpW8BDesc = TmpW8Rec.Gen8Desc1();
                    sTmpBDesc = TmpW8BDesc.getline1() + "\n" +
                            TmpW8BDesc.getline2() + "\n" +
                            TmpW8BDesc.getline3() + "\n" +
                            TmpW8BDesc.getline4() + "\n" +
                            TmpW8BDesc.getline5() + "\n" +
                            TmpW8BDesc.getline6() + "\n" +
                            TmpW8BDesc.getline7() + "\n" +
                            TmpW8BDesc.getline8() + "\n";
                    lbTest.setText(sTmpBDesc);
                }

            }

        });



        // Works on whatever chart is stored and never reads the text boxes, so input that ChkDate
        // refused has no effect here.
        findViewById(R.id.btnGen2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sGenDate = "";
                sGenTime = "";

                //Find Gen Master Detail
                TmpGenDtl = TmpW8GenDesc.GetGenDtl();
                Integer nDtlUDay = TmpGenDtl.getUDay();
                Integer nDtlDDay = TmpGenDtl.getDDay();
                Integer nDtlGodYear = TmpGenDtl.getGodYear();
                Integer nDtlGodMonth = TmpGenDtl.getGodMonth();
                Integer nDtlGodHour = TmpGenDtl.getGodHour();
                Integer nDtlStrong = TmpGenDtl.getStrong();


                //generate Counting
                TmpW8GenDesc.AddUDayMain(nDtlUDay);
                TmpW8GenDesc.AddUDay20Key0(nDtlUDay);
                TmpW8GenDesc.AddGod20Key(nDtlGodYear,nDtlGodMonth,nDtlGodHour);
                TmpW8GenDesc.AddGod20Key0(nDtlGodYear,nDtlGodMonth,nDtlGodHour);
                TmpW8GenDesc.AddDOtherKey20();
                TmpW8GenDesc.AddDOther20Key0();
                TmpW8GenDesc.Add60Mix20Key0(nDtlUDay,nDtlDDay,nDtlStrong);
                TmpW8GenDesc.Add60Mix20Key(nDtlUDay,nDtlDDay,nDtlStrong);

                //Generate 8 word Key Sum
                TmpW8GenDesc.Gen8CharSum();
                // Starts only after every counting call and Gen8CharSum have returned, since they
                // all run on the click's thread before startActivity.
                Intent i2 = new Intent(MainActivity.this, char8nature.class);
                startActivity(i2);

            }

        });

    }

}
