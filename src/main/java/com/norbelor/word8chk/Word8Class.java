/*
 * Carries the eight charted parts of one moment as up and down pairs for year, month, day and
 * hour, returned by DatabaseHelper2.Gen8Word. MainActivity shows each part in its own label, sends
 * each Up value to Get10Key and each Down value to Get12Key, so swapping a getter would send a
 * part to the other lookup. All fields start null until set.
 */
package com.norbelor.word8chk;

public class Word8Class {
    private String sYearUp;
    private String sYearDown;
    private String sMonthUp;
    private String sMonthDown;
    private String sDayUp;
    private String sDayDown;
    private String sHourUp;
    private String sHourDown;

    public String getYearUp() { return sYearUp; }
    public void setYearUp(String sYearUp) { this.sYearUp = sYearUp; }

    public String getYearDown() { return sYearDown; }
    public void setYearDown(String sYearDown) { this.sYearDown = sYearDown; }

    public String getMonthUp() { return sMonthUp; }
    public void setMonthUp(String sMonthUp) { this.sMonthUp = sMonthUp; }

    public String getMonthDown() { return sMonthDown; }
    public void setMonthDown(String sMonthDown) { this.sMonthDown = sMonthDown; }

    public String getDayUp() { return sDayUp; }
    public void setDayUp(String sDayUp) { this.sDayUp = sDayUp; }

    public String getDayDown() { return sDayDown; }
    public void setDayDown(String sDayDown) { this.sDayDown = sDayDown; }

    public String getHourUp() { return sHourUp; }
    public void setHourUp(String sHourUp) { this.sHourUp = sHourUp; }

    public String getHourDown() { return sHourDown; }
    public void setHourDown(String sHourDown) { this.sHourDown = sHourDown; }

}
