/*
 * Checks the four stem-and-branch pairs that DatabaseHelper2.Gen8Word returns for a date string
 * and a time string. Each test turns one moment into a line like "丁丑 丙午 甲辰 甲子" (year, month, day,
 * hour) and compares the whole chart or its hour group. The cases pin where the year, month and
 * hour change over, and the first and last days the helper accepts.
 */
package com.norbelor.word8chk;

import static org.junit.Assert.assertEquals;

import dalvik.system.CloseGuard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The calendar: database.db read through DatabaseHelper2.Gen8Word, as MainActivity calls it. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelper2Test {

    @Before
    public void quietLeaks() {
        // The app leaves some of its databases open; keep the leak reports out of the test output.
        CloseGuard.setReporter((message, allocationSite) -> { });
    }

    /**
     * A new DatabaseHelper2 is built on the Robolectric application for every call. The result is
     * four two-character groups joined by single spaces: year at index 0-1, month at 3-4, day at
     * 6-7 and hour at 9-10, so substring(9) leaves only the hour pair.
     */
    private static String chart(String date, String time) {
        Word8Class w = new DatabaseHelper2(RuntimeEnvironment.getApplication()).Gen8Word(date, time);
        return w.getYearUp() + w.getYearDown() + " " + w.getMonthUp() + w.getMonthDown() + " "
                + w.getDayUp() + w.getDayDown() + " " + w.getHourUp() + w.getHourDown();
    }

    @Test
    public void defaultMomentGivesItsEightCharacters() {
        assertEquals("丁丑 丙午 甲辰 甲子", chart("1997-07-01", "00:01"));
    }

    @Test
    public void yearTurnsOnStartOfSpringNotOnFirstOfJanuary() {
        // 1984-01-15 still carries the year pair 癸亥, while 1984-02-05 carries 甲子. The year pair
        // therefore changes between those dates, not on January 1.
        assertEquals("癸亥 乙丑 戊申 丙辰", chart("1984-01-15", "08:30"));
        assertEquals("甲子 丙寅 己巳 庚午", chart("1984-02-05", "12:00"));
        // One day apart, 1997-02-03 and 1997-02-04 differ in both the year and the month pair, so
        // both change over on the same date.
        assertEquals("丙子 辛丑 丙子 戊子", chart("1997-02-03", "00:30"));
        assertEquals("丁丑 壬寅 丁丑 庚子", chart("1997-02-04", "00:30"));
    }

    @Test
    public void monthTurnsOnItsSolarTermDate() {
        assertEquals("丁丑 壬寅 乙巳 丙子", chart("1997-03-04", "00:30"));
        assertEquals("丁丑 癸卯 丙午 戊子", chart("1997-03-05", "00:30"));
    }

    @Test
    public void hourSlotsTurnAtOneAndAtTwentyThree() {
        // 00:59 and 23:00 both give 甲子, while 01:00 gives 乙丑 and 22:59 gives 乙亥. The hour slot
        // changes at 01:00 and again at 23:00.
        assertEquals("甲子", chart("1997-07-01", "00:59").substring(9));
        assertEquals("乙丑", chart("1997-07-01", "01:00").substring(9));
        assertEquals("乙亥", chart("1997-07-01", "22:59").substring(9));
        assertEquals("甲子", chart("1997-07-01", "23:00").substring(9));
        assertEquals("己卯 丙子 戊午 壬子", chart("2000-01-01", "23:30"));
    }

    @Test
    public void firstAndLastAcceptedDays() {
        // These are the bounds that MainActivity and genFunction.ChkDate enforce, tested at their
        // earliest and latest times of day.
        assertEquals("庚子 戊寅 戊申 癸丑", chart("1900-02-04", "01:00"));
        assertEquals("壬戌 癸丑 壬申 辛亥", chart("2043-01-29", "22:59"));
    }
}
