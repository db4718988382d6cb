/*
 * Calls genFunction's date helpers directly, with no Android runtime. ChkDate returns "T" inside
 * 1900-02-04..2043-01-29, "S" before, "B" after and "E" for an impossible or unparsable date.
 * DateCount2 is the signed day count from the first date to the second. getToDate gives the first
 * day of the next month, and getLastMonth of that gives the last day of the month before. For
 * example, 2016-02-10 goes to 2016-03-01, then 2016-02-29.
 */
package com.norbelor.word8chk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The date helpers, as their comments describe them. */
public class genFunctionTest {

    private final genFunction f = new genFunction();

    @Test
    public void chkDateAcceptsOnlyRealDaysInsideTheCalendar() {
        assertEquals("T", f.ChkDate("1900-02-04"));
        assertEquals("T", f.ChkDate("2043-01-29"));
        assertEquals("S", f.ChkDate("1900-02-03"));
        assertEquals("B", f.ChkDate("2043-01-30"));
        assertEquals("E", f.ChkDate("2015-02-30"));
        assertEquals("E", f.ChkDate("abc"));
    }

    @Test
    public void dayCountsAndMonthEnds() {
        assertEquals(Integer.valueOf(3), f.DateCount2("2015-08-01", "2015-08-04"));
        assertEquals(Integer.valueOf(0), f.DateCount2("2015-08-01", "2015-08-01"));
        assertEquals(Integer.valueOf(-1), f.DateCount2("2015-08-04", "2015-08-01"));
        assertEquals(Integer.valueOf(365), f.DateCount2("1997-02-04", "1998-02-04"));
        // From 08-01 to 08-05 is 4 days, but DateDiffbyDay gives 3, one less. Dates a day apart
        // across a month end give 0.
        assertEquals(3, f.DateDiffbyDay("2015-08-05", "2015-08-01"));
        assertEquals(0, f.DateDiffbyDay("2015-02-01", "2015-01-31"));
        assertEquals("2016-01-01", f.getToDate("2015-12-20"));
        assertEquals("2015-09-01", f.getToDate("2015-08-20"));
        assertEquals("2016-02-29", f.getLastMonth(f.getToDate("2016-02-10")));
        // An unpadded month comes back zero-padded, and adding 0 days returns the same day.
        assertEquals("1984-01-15", f.AddDate("1984-1-15", 0));
        assertEquals("2015-08-02", f.AddDate("2015-08-01", 1));
    }
}
