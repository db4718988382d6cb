/*
 * Holds date and string helpers that work mostly on "yyyy-MM-dd" strings: range checking, padding,
 * today and relative dates, month boundaries and day counts. Every method builds its own formatter
 * or Calendar, so the methods share no state and use the device's default time zone. Some helpers
 * build on others: GenDateList uses getPrevDate, getLastMonth uses addDays, and DateCount2 uses
 * AddDate2. ChkDate, AddDate, AddDate2 and DateCount2 catch ParseException and return a marker
 * value instead of throwing.
 */
package com.norbelor.word8chk;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class genFunction {

    public static long TwoDate_Compare(Date date1, Date date2) {
        // Difference in milliseconds, negative when date1 is earlier.
        return date1.getTime()-date2.getTime();
    }

    public String ChkDate(String TmpDate) {
        // "E" survives only when a parse throws, because the catch leaves RetVal untouched.
        String RetVal = "E";
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat formatters = new SimpleDateFormat("yyyy-MM-dd");
        formatter.setLenient(false);
        try {
            Date dteMin = formatters.parse("1900-02-04");
            Date dteMax = formatters.parse("2043-01-29");
            // The lenient formatter would roll a date like 2015-02-30 forward into March. It is
            // the strict parse below that turns such input into "E".
            Date dateTest = formatters.parse(TmpDate);
            // strict parse: rejects invalid dates such as 2015-02-30
            formatter.parse(TmpDate);

            // Both bounds are inclusive, so exactly 1900-02-04 or 2043-01-29 yields "T".
            if (TwoDate_Compare(dateTest, dteMin)<0) {
                RetVal = "S"; // too small
            } else if (TwoDate_Compare(dateTest,dteMax) > 0) {
                RetVal = "B"; // too Big
            } else {
                RetVal = "T"; // it 's ok
            }
        } catch (ParseException e) {
        }
        return RetVal;
    }

    public String SetSpace(String Sdata, int Totlen) {
        String RetVal="";
        // Pads the trimmed text to Totlen, for example "ab " with 5 becomes "ab" plus three
        // spaces. When the text is already at least Totlen long, the count is zero or negative,
        // the loop does not run, and the text comes back trimmed but not cut.
        Integer iPadCount = Totlen - Sdata.trim().length();
        String SPadding = "";
        for (int x =0 ; x <= iPadCount -1 ; x++) {
            SPadding = SPadding + " ";
        }
        RetVal = Sdata.trim() + SPadding;
        return RetVal;
    }

    public String getNow() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date TDate = new Date();
        return df.format(TDate);
    }

    public boolean CompareStr(String ch1,String ch2) {
        boolean RetVAL = false;

        // Only ch2 is trimmed, and ch1 is compared as given, ignoring case. A null ch1 throws
        // NullPointerException.
        RetVAL = ch1.equalsIgnoreCase(ch2.trim());

        return RetVAL;
    }

    public String getPrevDate(int day) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Adding on DAY_OF_YEAR carries across year boundaries, and a negative day moves the date
        // forward.
        cal.add(Calendar.DAY_OF_YEAR, -day);  // number of days to go back
        return (df.format(cal.getTime()));
    }

    public String getLastofMonth() {
        //-- Get Last Day of Month -------------------------
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // getActualMaximum gives the length of the current month, for example 29 in February 2024,
        // which yields 2024-02-29.
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return (df.format(cal.getTime()));
    }


    public ArrayList <String> GenDateList() {
        ArrayList<String> ArDate = new ArrayList<String>();
        // Eleven entries, oldest first: ten days ago through today.
        for (int i = 10; i >= 0; i--)
        {
            ArDate.add (getPrevDate(i));
        }

        return (ArDate);
    }


    public String CovNumber(String value) {
        String RetVal = value.trim();

        // Removes inner spaces too, so " 1 234 " becomes "1234". Only the space character is
        // removed inside the string.
        RetVal = RetVal.replace(" ", "");

        return RetVal;
    }

    public String getToDate(String GiveDate) {
        Integer WYear = 0;
        Integer WMonth = 0;

        // Expects the year at characters 0-3 and the month at 5-6. The result is the first day of
        // the following month, for example "2015-08-20" gives "2015-09-01".
        String iYear = GiveDate.substring(0,4).trim();
        String SMonthTmp = GiveDate.substring(5,7).trim();
        String RetVal = "";

        WMonth = Integer.parseInt(SMonthTmp) + 1;
        String SMonth = "";

        // December rolls over, so "2015-12-20" gives "2016-01-01".
        if (WMonth >= 13) {
            // Over 12 Month
            WMonth = 1;

            WYear =  Integer.parseInt(iYear) + 1;
            iYear = WYear.toString().trim();

            SMonth = "01";
        } else if (WMonth <= 9) {
            // 1 to 9 Month
            WMonth = Integer.parseInt(SMonthTmp) + 1;
            // Months 1-9 get a leading zero so the result stays in yyyy-MM-dd form.
            SMonth = Integer.toString(WMonth).trim();
            SMonth = "0" + SMonth;
        } else if (WMonth >= 10 & WMonth <= 12) {
            WMonth = Integer.parseInt(SMonthTmp) + 1;
            SMonth = Integer.toString(WMonth).trim();
            // 10 to 12 Month
        }

        RetVal = iYear + "-" + SMonth + "-01" ;

        return RetVal;
    }

    /**
     * Returns the day before ToDate. Given a first-of-month such as getToDate's output,
     * "2015-09-01" gives "2015-08-31", the end of the previous month.
     */
    public String getLastMonth(String ToDate) {

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat source_df = new SimpleDateFormat("yyyy-MM-dd");

        String RetVal = "";
        Date   TmpDate = null;

        try {
            TmpDate = source_df.parse(ToDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        TmpDate = addDays(TmpDate, -1);
        RetVal = df.format(TmpDate);

        return RetVal ;
    }

    public static Date addDays(Date date, int days)
    {
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(date);
        // The calendar carries the month and year, so 2016-03-01 minus one day becomes 2016-02-29.
        cal.add(Calendar.DATE, days);

        return cal.getTime();
    }

    /**
     * A negative Day moves backward. Unparsable input returns the fixed date "1950-01-01" instead
     * of throwing.
     */
    public String AddDate(String BaseDate,int Day) {
        String RetVal = "";
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            c.setTime(df.parse(BaseDate));
            c.add(Calendar.DATE, Day);
            RetVal = df.format(c.getTime());
        } catch(ParseException e) {
            e.printStackTrace();
            RetVal = "1950-01-01";
        }
        // 2015-08-01 -- 1 --> 2015-08-02
        return RetVal;
    }
    /**
     * c holds DateII and c2 holds DateI, and the result is whole days from DateII to DateI minus
     * one. For example, DateI 2015-08-05 and DateII 2015-08-01 are 4 days apart, so the method
     * returns 3. Calendar.set leaves the time-of-day from construction, and both calendars are
     * built moments apart.
     */
    public long DateDiffbyDay(String DateI,String DateII) {

        Calendar c = new GregorianCalendar();
        Calendar c2 = new GregorianCalendar();

        String iYear = DateII.substring(0,4);
        Integer WYear = 0;
        String SMonthTmp = DateII.substring(5,7);
        Integer WMonth = 0;
        String SDay = DateII.substring(8,10);
        Integer WDay = 0;
        //-- Second Dtate ---------------------------------------------------------------
        WYear = Integer.parseInt(iYear);
        WMonth = Integer.parseInt(SMonthTmp);
        WDay = Integer.parseInt(SDay);
        // Calendar months are zero-based, hence the minus one.
        c.set(WYear, WMonth - 1, WDay);
        //-- First Date -----------------------------------------------------------------
        iYear = DateI.substring(0,4);
        WYear = Integer.parseInt(iYear);
        SMonthTmp = DateI.substring(5,7);
        WMonth = Integer.parseInt(SMonthTmp);
        SDay = DateI.substring(8,10);
        WDay = Integer.parseInt(SDay);
        //-------------------------------------------------------------------------------
        c2.set(WYear, WMonth - 1, WDay);

        // 1000*60*60*24 is 86,400,000 ms per day, which fits in an int. Long division truncates
        // toward zero.
        return (c2.getTime().getTime() -c.getTime().getTime()) /(1000*60*60*24) -1;

    }
    /**
     * Counts days from SBegin to SFinish by stepping one day at a time. Equal dates give 0, a
     * begin after the finish gives -1, and a parse failure gives -1. For 2015-08-01 to 2015-08-03,
     * offsets 0 and 1 miss and offset 2 matches, so the method returns 2.
     */
    public Integer DateCount2(String SBegin,String SFinish) {
        Integer RetVal = 0;
        SimpleDateFormat myFmt2=new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date begin = myFmt2.parse(SBegin);
            Date end   = myFmt2.parse(SFinish);

            if (begin.compareTo(end)==0 ) {
                RetVal = 0;
            } else if (begin.compareTo(end) <= 0) {
                RetVal = 0;
                // step forward one day at a time until the end date is reached
                while (begin.compareTo(end) <= 0)
                {
                    // Each pass recomputes from the original SBegin plus RetVal days, instead of
                    // incrementing begin.
                    begin = myFmt2.parse(AddDate2(SBegin,RetVal));
                    if (begin.compareTo(end)==0 ) {
                        return ( RetVal );
                    }
                    RetVal++;
                }
            } else {
                RetVal = -1;
            }

        } catch (ParseException e) {
            e.printStackTrace();
            RetVal = -1;
        }

        return RetVal;
    }

    /**
     * Same arithmetic as AddDate, but a parse failure returns an empty string instead of a fixed
     * date.
     */
    public String AddDate2(String BaseDate,int Day) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String RetVal = "";
        Calendar c = Calendar.getInstance();

        try {
            c.setTime(df.parse(BaseDate));
            c.add(Calendar.DATE, Day);
            RetVal = df.format(c.getTime());
        } catch(ParseException e) {
            e.printStackTrace();
        }

        return RetVal;
    }

}
