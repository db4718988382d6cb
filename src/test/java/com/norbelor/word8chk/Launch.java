/*
 * Starts MainActivity under Robolectric and prints its chart labels and description text to
 * standard output. If the system property date is set, the run types it and the time (default
 * "00:00") into the five input boxes, clicks btnGen and prints again. With nature=true it clicks
 * btnGen2, builds char8nature from the intent MainActivity recorded, and prints its title and text
 * before and after btnCharDtl.
 */
package com.norbelor.word8chk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import dalvik.system.CloseGuard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app in Robolectric, its host here, and prints what its screens show.
 * mvn -q test -Dtest=Launch [-Ddate=yyyy-MM-dd -Dtime=HH:mm] [-Dnature=true]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() {
        // The app leaves some of its databases open; keep the leak reports out of the test output.
        CloseGuard.setReporter((message, allocationSite) -> { });
        // setup() takes the activity through create, start and resume, so the default chart is
        // already on screen for the first print.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        printMain(main);
        String date = System.getProperty("date");
        if (date != null) {
            // The date must have two dashes, since d[2] is read without a check. The -1 limit
            // keeps trailing empty fields, so "1984-02-" yields an empty day and is not cut short.
            String[] d = date.split("-", -1);
            String[] t = System.getProperty("time", "00:00").split(":", -1);
            // boxes and values pair up by index: year, month, day, hour, minute.
            int[] boxes = {R.id.txtYYYY, R.id.txtMM, R.id.txtDD, R.id.txtHour, R.id.txtMin};
            String[] values = {d[0], d[1], d[2], t[0], t[1]};
            for (int i = 0; i < boxes.length; i++) {
                text(main, boxes[i]).setText(values[i]);
            }
            main.findViewById(R.id.btnGen).performClick();
            System.out.println("== Generate " + date + " " + System.getProperty("time", "00:00"));
            printMain(main);
        }
        // Boolean.getBoolean is true only when the property nature is "true", ignoring case.
        if (Boolean.getBoolean("nature")) {
            main.findViewById(R.id.btnGen2).performClick();
            // Robolectric records the intent instead of launching it, so the char8nature built
            // here receives whatever extras MainActivity put on that intent.
            Activity nature = Robolectric.buildActivity(char8nature.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            printNature(nature);
            nature.findViewById(R.id.btnCharDtl).performClick();
            printNature(nature);
        }
    }

    private static TextView text(Activity activity, int id) {
        return (TextView) activity.findViewById(id);
    }

    /**
     * Each column pairs an upper and a lower label. The two rows are printed under the header in
     * year, month, day, hour order, followed by the lbTest text.
     */
    private static void printMain(Activity main) {
        int[][] columns = {{R.id.lbRYearU, R.id.lbRYearD}, {R.id.lbRMonthU, R.id.lbRMonthD},
                {R.id.lbRDayU, R.id.lbRDayD}, {R.id.lbRTimeU, R.id.lbRTimeD}};
        StringBuilder up = new StringBuilder("year month day hour\n");
        StringBuilder down = new StringBuilder();
        for (int[] column : columns) {
            up.append(text(main, column[0]).getText()).append("   ");
            down.append(text(main, column[1]).getText()).append("   ");
        }
        System.out.println(up + "\n" + down + "\n" + text(main, R.id.lbTest).getText());
    }

    private static void printNature(Activity nature) {
        System.out.println("== " + text(nature, R.id.lbChgTitle).getText() + "\n"
                + text(nature, R.id.lbChkDesc).getText());
    }
}
