/*
 * Uses MainActivity as a user would under Robolectric: type into the five boxes, click btnGen,
 * then read the eight chart labels and the lbTest text. The tests also check what the app wrote,
 * opening word8a.db and word8dtl.db read-only by path and reading the EightMas and cWord8Rpt
 * tables. char8nature is built from the intent that a btnGen2 click records. The report test runs
 * CopyData against the same activity.
 */
package com.norbelor.word8chk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import dalvik.system.CloseGuard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app as a user runs it: MainActivity's boxes and buttons, then the char8nature it starts. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Rebuilt by open() before each test, so every test starts from the default 1997-07-01 00:01
     * chart.
     */
    private MainActivity main;

    @Before
    public void open() {
        // The app leaves some of its databases open; keep the leak reports out of the test output.
        CloseGuard.setReporter((message, allocationSite) -> { });
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same layout as DatabaseHelper2Test.chart: four pairs separated by single spaces, so
     * substring(9) is the hour pair.
     */
    private String chart() {
        return text(main, R.id.lbRYearU) + text(main, R.id.lbRYearD) + " " + text(main, R.id.lbRMonthU)
                + text(main, R.id.lbRMonthD) + " " + text(main, R.id.lbRDayU) + text(main, R.id.lbRDayD)
                + " " + text(main, R.id.lbRTimeU) + text(main, R.id.lbRTimeD);
    }

    /**
     * The strings go in as given, including empty or unpadded ones, so the tests can reach both
     * the rejection messages and the zero-padding.
     */
    private void generate(String year, String month, String day, String hour, String minute) {
        int[] boxes = {R.id.txtYYYY, R.id.txtMM, R.id.txtDD, R.id.txtHour, R.id.txtMin};
        String[] values = {year, month, day, hour, minute};
        for (int i = 0; i < boxes.length; i++) {
            ((TextView) main.findViewById(boxes[i])).setText(values[i]);
        }
        main.findViewById(R.id.btnGen).performClick();
    }

    /**
     * Each call clicks btnGen2 again and builds a new char8nature from the latest recorded intent.
     */
    private Activity character() {
        main.findViewById(R.id.btnGen2).performClick();
        return Robolectric.buildActivity(char8nature.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Reads the file the app wrote at getDatabasePath(db). Columns are joined by one space and
     * each row ends in a newline, so "1997-07-01 00:01 丁丑 丙午 甲辰 甲子 1 5\n" is one EightMas row. A
     * SQL NULL is appended as "null".
     */
    private String query(String db, String sql) {
        SQLiteDatabase d = SQLiteDatabase.openDatabase(main.getDatabasePath(db).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        Cursor c = d.rawQuery(sql, null);
        StringBuilder rows = new StringBuilder();
        while (c.moveToNext()) {
            for (int i = 0; i < c.getColumnCount(); i++) {
                rows.append(c.getString(i)).append(i + 1 < c.getColumnCount() ? " " : "\n");
            }
        }
        c.close();
        d.close();
        return rows.toString();
    }

    /**
     * The || concatenations rebuild the upper-plus-lower pair for each pillar, so the stored row
     * reads like chart().
     */
    private String stored(String db) {
        return query(db, "select sDate, sTime, sUYear||sDYear, sUMonth||sDMonth, sUDay||sDDay, sUHour||sDHour,"
                + " nUDay, nDDay from EightMas");
    }

    @Test
    public void opensOnTheDefaultChartStoredAndDescribed() {
        assertEquals("丁丑 丙午 甲辰 甲子", chart());
        String[] lines = text(main, R.id.lbTest).split("\n");
        assertEquals(8, lines.length);
        assertFalse(text(main, R.id.lbTest).contains("null"));
        assertTrue(lines[0], lines[0].startsWith("甲木 日元,身強,"));
        // The default moment is stored at start-up, and the next line checks that both databases
        // hold the same row.
        assertEquals("1997-07-01 00:01 丁丑 丙午 甲辰 甲子 1 5\n", stored("word8a.db"));
        assertEquals(stored("word8a.db"), stored("word8dtl.db"));
    }

    @Test
    public void generateShowsStoresAndDescribesTheTypedMoment() {
        generate("1984", "02", "05", "12", "00");
        assertEquals("甲子 丙寅 己巳 庚午", chart());
        assertTrue(text(main, R.id.lbTest), text(main, R.id.lbTest).startsWith("己土 日元,"));
        assertEquals(8, text(main, R.id.lbTest).split("\n").length);
        // The trailing "6 6" are the nUDay and nDDay columns, compared exactly as stored.
        assertEquals("1984-02-05 12:00 甲子 丙寅 己巳 庚午 6 6\n", stored("word8dtl.db"));
        assertEquals(stored("word8dtl.db"), stored("word8a.db"));
    }

    @Test
    public void inputWithoutLeadingZerosGivesTheSameChart() {
        // Month "1" and hour "8" are stored as "01" and "08", and the padded input gives the same
        // chart.
        generate("1984", "1", "15", "8", "30");
        assertEquals("癸亥 乙丑 戊申 丙辰", chart());
        assertTrue(stored("word8a.db").startsWith("1984-01-15 08:30 "));
        generate("1984", "01", "15", "08", "30");
        assertEquals("癸亥 乙丑 戊申 丙辰", chart());
        // Minute "5" stays in the 08:00 slot, so the hour pair is still 丙辰.
        generate("1984", "01", "15", "8", "5");
        assertEquals("丙辰", chart().substring(9));
    }

    @Test
    public void badDatesAreRefusedAndLeaveTheChart() {
        // Each row is year, month, day, hour, minute and the exact lbTest message. An empty hour
        // or minute gives the same "InValid Date" as an impossible day.
        String[][] cases = {{"2015", "02", "30", "10", "00", "InValid Date"},
                {"1899", "12", "31", "10", "00", "Cannot lesser than 1900-02-04"},
                {"2044", "01", "01", "10", "00", "Cannot Greater than 2043-01-29"},
                {"1984", "02", "05", "12", "", "InValid Date"}, {"1984", "02", "05", "", "00", "InValid Date"}};
        for (String[] c : cases) {
            generate(c[0], c[1], c[2], c[3], c[4]);
            assertEquals(c[5], text(main, R.id.lbTest));
            // A refused input leaves both the labels and the stored row at the default moment.
            assertEquals("丁丑 丙午 甲辰 甲子", chart());
            assertTrue(stored("word8dtl.db").startsWith("1997-07-01 00:01 "));
        }
    }

    @Test
    public void characterCountsTraitsAndSwitchesBetweenSummaryDetailsAndHour() {
        generate("1984", "02", "05", "12", "00");
        Activity nature = character();
        assertEquals("性格概括 (1984-02-05)", text(nature, R.id.lbChgTitle));
        String summary = text(nature, R.id.lbChkDesc);
        assertFalse(summary.isEmpty());
        for (String line : summary.split("\n")) {
            // Each summary line is one non-space token, a colon, one space and one more non-space
            // token.
            assertTrue(line, line.matches("\\S+: \\S+"));
        }
        nature.findViewById(R.id.btnCharDtl).performClick();
        assertEquals("性格細節 (1984-02-05)", text(nature, R.id.lbChgTitle));
        assertTrue(text(nature, R.id.lbChkDesc).contains("己巳日: 日支藏正印"));
        nature.findViewById(R.id.btnCharSum).performClick();
        assertEquals("性格概括 (1984-02-05)", text(nature, R.id.lbChgTitle));
        // Going back from details to the summary gives exactly the earlier text.
        assertEquals(summary, text(nature, R.id.lbChkDesc));
        nature.findViewById(R.id.btnHourInfo).performClick();
        assertEquals("助找時柱 (1984-02-05)", text(nature, R.id.lbChgTitle));
        assertEquals("Under Development!!", text(nature, R.id.lbChkDesc));
    }

    @Test
    public void differentChartsGiveDifferentSummaries() {
        // Uses the default chart, before any generate call.
        String first = text(character(), R.id.lbChkDesc);
        generate("1984", "02", "05", "12", "00");
        assertNotEquals(first, text(character(), R.id.lbChkDesc));
    }

    @Test
    public void reportIsBuiltFromTheCountedTraits() {
        generate("1932", "10", "23", "03", "39");
        character();
        // The test opens char8nature before building the report. GenRptResult returns "T", and
        // cWord8Rpt then holds rows with nTitle -1, 0 and 1, read in nRow order.
        assertEquals("T", new CopyData(main).GenRptResult());
        String rows = query("word8dtl.db", "select nTitle, sDesc from cWord8Rpt order by nRow");
        assertTrue(rows, rows.startsWith("-1 性格較矛盾,時而"));
        assertTrue(rows, rows.contains("\n0 "));
        assertTrue(rows, rows.contains("\n1 "));
    }
}
