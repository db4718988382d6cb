/*
 * Copies a prebuilt SQLite database from the app's assets into the app's databases folder and
 * answers lookups against its tables. The constructor copies the asset only when no file exists
 * yet. onUpgrade only raises a flag, and updateDataBase acts on it by deleting and recopying the
 * file. Each lookup opens its own connection by path, runs one query and closes it, returning ""
 * or -1 when no row matches and a fixed marker on SQLException. Gen8Word chains these lookups to
 * find year, month, day and hour pairs for a date and time, then splits each pair into two
 * characters of a Word8Class.
 */
package com.norbelor.word8chk;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper2 extends SQLiteOpenHelper {
	private static final String TAG = "DatabaseHelper";
	/**
	 * Static, so every instance shares it and each constructor call overwrites it; every query
	 * method builds its path from it, so no lookup works until an instance has been constructed.
	 */
	private static String DB_PATH = "";
	/**
	 * Used both as the asset name read by copyDBFile and as the file name inside DB_PATH.
	 */
	private static String DB_NAME = "database.db";
	/**
	 * Only set by openDataBase; close() releases it before the helper's own connection.
	 */
	private SQLiteDatabase mDataBase;
	private final Context mContext;
	/**
	 * Raised by onUpgrade and cleared by updateDataBase once it has replaced the file.
	 */
	private boolean mNeedUpdate = false;
	private static final int DB_VERSION = 1;
	private String sTmpStr = "";
	
	public DatabaseHelper2(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        if(Build.VERSION.SDK_INT >= 17){
        	DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        } else {
        	DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        }
                
        // mContext must be set before copyDataBase, because copyDBFile reads the asset through it.
        // The final getReadableDatabase opens the copied file through the helper, which runs its
        // version check and so may call onCreate or onUpgrade.
        this.mContext = context; copyDataBase(); this.getReadableDatabase();
    }


	/**
	 * Does nothing unless onUpgrade has raised mNeedUpdate; then it deletes the file so that
	 * copyDataBase's existence check fails and the asset is copied afresh.
	 */
	public void updateDataBase() throws IOException {
        if (mNeedUpdate) {
            File dbFile = new File(DB_PATH + DB_NAME);
            if (dbFile.exists()) 
            	dbFile.delete();
            copyDataBase();
            mNeedUpdate = false;
        }
    }
    private boolean checkDataBase() {
        File dbFile = new File(DB_PATH + DB_NAME);
        return dbFile.exists();
    }
    private void copyDataBase()  {
    	if (!checkDataBase()) {
	    	// Opening through the helper first creates the databases folder and an empty file, so
	    	// FileOutputStream can open the path; closing releases the helper's connection before
	    	// the file is overwritten.
	    	this.getReadableDatabase();
	        this.close();
	        try {
	            copyDBFile(); 
	        } catch (IOException mIOException) {
	            // The IOException becomes an unchecked Error, which propagates out of the
	            // constructor.
	            throw new Error("ErrorCopyingDataBase");
	        } } } 
    
    private void copyDBFile() throws IOException {
        InputStream mInput = mContext.getAssets().open(DB_NAME);
        OutputStream mOutput = new FileOutputStream(DB_PATH + DB_NAME);
        byte[] mBuffer = new byte[1024];
        int mLength;
        // read returns -1 at end of stream, which ends the loop; only the bytes actually read are
        // written.
        while ((mLength = mInput.read(mBuffer))>0)
            mOutput.write(mBuffer, 0, mLength);
        mOutput.flush();
        mOutput.close();
        mInput.close();
    }

    public void DelEightMas()
	{
		// Opens read-write because this is the only method here that changes data; it removes
		// every row of EightMas but keeps the table.
		SQLiteDatabase database1 = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
    	String strSql = "Delete from EightMas";
		database1.execSQL(strSql);
		database1.close();
	}
    
    
public String Get60Text(int InKey)
    {
    	try {
    		SQLiteDatabase database = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
	    	String Re60Mess = "";
	    	
	    	String sql = "select a.sMix60Name";
	    	  sql = sql + " from mix60mas a";
			  // The int key is inlined as digits, while the name lookups below bind their argument
			  // as a parameter instead.
			  sql = sql + " where a.nMix60Key =" + Integer.toString(InKey);

			  Cursor cur = database.rawQuery(sql, null);
				cur.moveToFirst();
				// Only the first row is used; with no match Re60Mess stays "", and Gen8Word later
				// cuts that result with substring.
				if (cur.isAfterLast() == false) {
					Re60Mess = cur.getString(0).trim(); 
					cur.moveToNext();
				}
				cur.close();
				database.close();
    		
	    	return Re60Mess;
    	} catch (SQLException mSQLException) {
            mSQLException.printStackTrace();
            Log.e(TAG, "CHK60:  " + mSQLException.getMessage());

            // A failed query yields the literal "Error", distinct from "" for no match.
            return "Error";
        }
    }

public int Get60Key(String InStr)
{
	try {
		SQLiteDatabase database = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
     	int Re60Key = -1;
     	
     	String sql = "select a.nMix60Key, a.sMix60Name";
     	  sql = sql + " from mix60mas a";
		  sql = sql + " where a.sMix60Name=?";


		  // The name is trimmed before binding, so surrounding spaces in InStr do not prevent a
		  // match; -1 is returned both for no match and for an SQLException.
		  Cursor cur = database.rawQuery(sql, new String[] { InStr.trim() });
			cur.moveToFirst();
			if (cur.isAfterLast() == false) {
				Re60Key = cur.getInt(0); 
				cur.moveToNext();
			}
			cur.close();
			database.close();
         

     	return Re60Key;
	} catch (SQLException mSQLException) {
        mSQLException.printStackTrace();
        Log.e(TAG, "CHK60:  " + mSQLException.getMessage());

        return -1;
    }
}

public String Get10Text(int InKey)
{
	try {
		SQLiteDatabase database = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
     	String Re10Mess = "";

     	//Execute First Query 
     	String sql = "select " + " a.sUp10Name";
     	  sql = sql + " from Up10Mas a";
     	  sql = sql + " where a.nU10Key =" + Integer.toString(InKey);

     	Cursor cur = database.rawQuery(sql, null);
		cur.moveToFirst();
		if (cur.isAfterLast() == false) {
			Re10Mess = cur.getString(0).trim(); 
			cur.moveToNext();
		}
		cur.close();
		database.close();
         

     	return Re10Mess;
	} catch (SQLException mSQLException) {
        mSQLException.printStackTrace();
        Log.e(TAG, "CHK10:  " + mSQLException.getMessage() + " ;" + sTmpStr);

        return "Error";
    }
}

public Integer Get10Key(String InStr)
{
	try {
		SQLiteDatabase database = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
     	int Re10Key = -1;

     	//Execute First Query 
     	String sql = "select " + " a.nU10Key";
     	  sql = sql + " from Up10Mas a";
     	  sql = sql + " where a.sUp10Name=?";

     	// Like Get60Key, binds the trimmed name and yields -1 when nothing matches; Gen8Word's
     	// pair loops would then count upward from that -1.
     	Cursor cur = database.rawQuery(sql, new String[] { InStr.trim() });
		cur.moveToFirst();
		if (cur.isAfterLast() == false) {
			Re10Key = cur.getInt(0); 
			cur.moveToNext();
		}
		cur.close();
		database.close();
         

     	return Re10Key;
	} catch (SQLException mSQLException) {
        mSQLException.printStackTrace();
        Log.e(TAG, "CHK10:  " + mSQLException.getMessage());

        return -1;
    }
}

public String Get12Text(Integer InKey)
{
	try {
		SQLiteDatabase database = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
     	String Re12Mess = "";
     	String sql = "select " + " a.nD12Key";
     	  sql = sql + ", a.sD12Name";
     	  sql = sql + " from Down12Mas a";
     	  sql = sql + " where a.nD12Key =" + Integer.toString(InKey).trim();

     	Cursor cur = database.rawQuery(sql, null);
		cur.moveToFirst();
		if (cur.isAfterLast() == false) {
			// Unlike the 10 and 60 lookups, column 1 (sD12Name) is returned untrimmed, and failure
			// yields lowercase "error".
			Re12Mess = cur.getString(1); 
			cur.moveToNext();
		}
		cur.close();
		database.close();
         
         
     	return Re12Mess;
	} catch (SQLException mSQLException) {
        mSQLException.printStackTrace();
        Log.e(TAG, "CHK12:  " + mSQLException.getMessage());

        return "error";
    }
}

public Integer Get12Key(String InStr)
{
	try {
		SQLiteDatabase database = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
     	int Re12Key = -1;
     	String sql = "select " + " a.nD12Key";
     	  sql = sql + ", a.sD12Name";
     	  sql = sql + " from Down12Mas a";
     	  sql = sql + " where a.sD12Name=?";

     	Cursor cur = database.rawQuery(sql, new String[] { InStr.trim() });
		cur.moveToFirst();
		if (cur.isAfterLast() == false) {
			Re12Key = cur.getInt(0); 
			cur.moveToNext();
		}
		cur.close();
		database.close();
         
     	return Re12Key;
	} catch (SQLException mSQLException) {
        mSQLException.printStackTrace();
        Log.e(TAG, "CHK12:  " + mSQLException.getMessage());
        return -1;
    }
}

// *************  Get StartTime ********************************
public String GetStartTime(String sIn10Name)
{
	try {
		SQLiteDatabase database = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
     	String StartHour = "";

     	//Execute First Query 
     	String sql = "select " + " a.nU10Key";
     	  sql = sql + ", a.sStartHour";
     	  sql = sql + " from Up10Mas a";
     	  sql = sql + " where a.sUp10Name =?";

     	// The name is bound untrimmed here. Gen8Word reads the returned sStartHour as two
     	// characters: an Up10Mas name, then a Down12Mas name.
     	Cursor cur = database.rawQuery(sql, new String[] { sIn10Name });
		cur.moveToFirst();
		if (cur.isAfterLast() == false) {
			StartHour = cur.getString(1); 
			cur.moveToNext();
		}
		cur.close();
		database.close();
         
         
     	return StartHour;
	} catch (SQLException mSQLException) {
        mSQLException.printStackTrace();
        return "Error";
    }
}
// *************** End of Get StartTime ***********************


public Word8Class Gen8Word(String InCDate, String InCTime)
{
   genFunction Gf = new genFunction();
   Word8Class ResultWordCls = new Word8Class();
   Integer yUpKey = 0, yDwKey = 0;
   Integer mUpKey = 0, mDwKey = 0, dUpKey = 0, dDwKey = 0;
   Integer R24Key = 0, nMonthSlot = 0, R60Key = 0;

   String STmpWordYear = "", STmpWordMon = "";
   String []AryRMonth = new String [12]; 
   String []AryRHour = new String [12]; 
   String sUpText = "", sDownText = "";
   String cTmpStr = "", STmpWordDay = "";

   Integer iH10Key = 0, iH12Key = 0;
   

   for (Integer k=0; k<=11; k++) {
	   AryRMonth[k] = "";
	   AryRHour[k] = "";
   }
   
   String sTimeUp10 = "0", sTimeDw12 = "0";
   Integer nDayCount = 0;
   try
	{
		SQLiteDatabase database = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
      
     //1. Year
     	String sql = "Select " + " a.sDate";
     	  sql = sql + ", a.s8Year";
     	  sql = sql + ", a.s8Month";
     	  sql = sql + ", a.s8Days";
     	  sql = sql + ", b.sStartMonth";
     	  sql = sql + ", b.sStartHour";
     	  sql = sql + " from YearFirst a, Up10Mas b";
     	  sql = sql + " where substr(a.s8Year, 1, 1) = b.sUp10Name";
     	  sql = sql + " and a.sDate<=?";
     	  sql = sql + " order by a.sDate Desc";

     	  // Dates are compared as strings, so sDate and InCDate must share a format that sorts in
     	  // date order. Descending order makes the first row the latest entry on or before
     	  // InCDate. The join keeps only rows whose s8Year starts with an Up10Mas name and
     	  // supplies that row's sStartMonth.
     	  Cursor cur = database.rawQuery(sql, new String[] { InCDate });
		cur.moveToFirst();
		if (cur.isAfterLast() == false) {
			String sYearFirstDate = cur.getString(0).trim(); //sDate
			String sYearName = cur.getString(1).trim(); //s8Year
			String sDayName = cur.getString(3).trim();  //s8Days
			sUpText = cur.getString(4).trim(); //sStartMonth
			String tTime = cur.getString(5).trim(); //sStartHour
			// nDayCount comes from genFunction.DateCount2 for the year's start date and InCDate,
			// and is later added to the day key as an offset.
			nDayCount = Gf.DateCount2(sYearFirstDate, InCDate);
			STmpWordYear = sYearName;
			STmpWordDay = sDayName;
			
			cur.moveToNext();
		}
		cur.close();
		
		// sStartMonth is read as two single characters. If no YearFirst row matched, sUpText is
		// still "" and substring throws StringIndexOutOfBoundsException, which the SQLException
		// handler does not catch.
		sTimeUp10 = sUpText.substring(0, 1);
     	sTimeDw12 = sUpText.substring(1, 2);
		iH10Key = Get10Key(sTimeUp10);
		iH12Key = Get12Key(sTimeDw12);		
		 
		// Builds twelve consecutive pairs by stepping both keys by one and wrapping each cycle
		// back to 1. With start keys 9 and 11 the keys run 9/11, then 10/12, then 11 and 13 become
		// 1 and 1. Keys of exactly 10 or 12 are kept, since only larger ones wrap. Each Get10Text
		// and Get12Text call opens and closes its own connection alongside the one held here.
		for ( Integer i=0; i<=11; i++) {
			if (iH10Key > 10) {
				iH10Key = iH10Key % 10;
				sUpText = Get10Text(iH10Key);
			} else {
				sUpText = Get10Text(iH10Key);
			}
			
			if (iH12Key > 12) {
				iH12Key = iH12Key % 12;
				sDownText = Get12Text(iH12Key);
			} else {
				sDownText = Get12Text(iH12Key);
			}
			
			cTmpStr = sUpText + sDownText;
			
			AryRMonth[i] = cTmpStr;
			iH10Key = iH10Key + 1;
			iH12Key = iH12Key + 1;
		}
    	
		
	  //2. Find Month
     	String sql2 = "Select " + " a.sDate";
     	   sql2 = sql2 + ", a.n24Key";
     	   sql2 = sql2 + " from Gas24Mas a";
     	   sql2 = sql2 + " where a.sDate<=?";
     	   sql2 = sql2 + " order by a.sDate Desc";
     	 

     	   // Same latest-on-or-before lookup as step 1, here giving the key of the most recent
     	   // Gas24Mas entry; with no row, R24Key stays 0.
     	   Cursor cur2 = database.rawQuery(sql2, new String[] { InCDate });
		cur2.moveToFirst();
		if (cur2.isAfterLast() == false) {
			R24Key = cur2.getInt(1);
			cur2.moveToNext();
		}
		cur2.close();
		 
		 
		 // Maps the solar-term keys two at a time onto month slots: 3 and 4 give slot 1, up to 23
		 // and 24 giving slot 11. Keys 1 and 2, any other value, or 0 when no row matched all
		 // leave nMonthSlot at 0.
		 switch (R24Key) {
		 	case 3:
		 	case 4:
		 		nMonthSlot = 1;
		 		break;
		 	case 5:
		 	case 6:
		 		nMonthSlot = 2;
		 		break;
		 	case 7:
		 	case 8:
		 		nMonthSlot = 3;
		 		break;
		 	case 9:
		 	case 10:
		 		nMonthSlot = 4;
		 		break;
		 	case 11:
		 	case 12:
		 		nMonthSlot = 5;
		 		break;
		 	case 13:
		 	case 14:
		 		nMonthSlot = 6;
		 		break;
		 	case 15:
		 	case 16:
		 		nMonthSlot = 7;
		 		break;
		 	case 17:
		 	case 18:
		 		nMonthSlot = 8;
		 		break;
			case 19:
			case 20:
				nMonthSlot = 9;
				break;
			case 21:
			case 22:
				nMonthSlot = 10;
				break;
			case 23:
			case 24:
				nMonthSlot = 11;
				break;			 	
		 }
		 
		 //3. Day
		 R60Key = (Get60Key(STmpWordDay) + nDayCount) % 60; 
		 if (R60Key == 0) {
			 R60Key = 60;
		 }

		 STmpWordDay = Get60Text(R60Key);
		 // nMonthSlot from the switch indexes the year's month pairs; slot 0 is used when the term
		 // key was 1, 2 or unmatched.
		 STmpWordMon = AryRMonth[nMonthSlot];

		 // The day's first character selects the Up10Mas row whose sStartHour seeds the hour
		 // cycle.
		 sTimeUp10 = GetStartTime(STmpWordDay.substring(0, 1));
	     // The second character must be taken before sTimeUp10 is cut down to its first character,
	     // or it would be lost.
	     sTimeDw12 = sTimeUp10.substring(1, 2);
	     sTimeUp10 = sTimeUp10.substring(0, 1);
		 iH10Key = Get10Key(sTimeUp10);
		 iH12Key = Get12Key(sTimeDw12);

		 
		 // Same wrapping walk as the month loop, now filling the twelve hour pairs.
		 for (Integer i=0; i<=11; i++) {
			if (iH10Key > 10) {
				iH10Key = iH10Key % 10;
				sUpText = Get10Text(iH10Key);
			} else {
				sUpText = Get10Text(iH10Key);
			}
			
			if (iH12Key > 12) {
				iH12Key = iH12Key % 12;
				sDownText = Get12Text(iH12Key);
			} else {
				sDownText = Get12Text(iH12Key);
			}
			
			cTmpStr = sUpText + sDownText;
			
			AryRHour[i] = cTmpStr;
			iH10Key = iH10Key + 1;
			iH12Key = iH12Key + 1;
		 }
    	
		
	     String sRHour = "";
	     int itime24;
	     // "HH:MM" becomes a number by dropping the colon: "14:35" gives 1435, which falls in
	     // [1300, 1500) and picks AryRHour[7]. Each slot spans two hours starting at an odd hour.
	     // Text that is not digits once ':' is removed throws NumberFormatException, which is not
	     // caught here.
	     itime24 = Integer.parseInt(InCTime.replace(":", ""));
	     
	     // Anything outside 100..2299, including out-of-range values such as 2400, lands in slot
	     // 0.
	     if (itime24 < 2300 && itime24 >= 100) {
	         if (itime24 >= 100 && itime24 < 300) {
	             sRHour = AryRHour[1];
	         } else if (itime24 >= 300 && itime24 < 500) {
	             sRHour = AryRHour[2];
	         } else if (itime24 >= 500 && itime24 < 700) {
	             sRHour = AryRHour[3];
	         } else if (itime24 >= 700 && itime24 < 900) {
	             sRHour = AryRHour[4];
	         } else if (itime24 >= 900 && itime24 < 1100) {
	             sRHour = AryRHour[5];
	         } else if (itime24 >= 1100 && itime24 < 1300) {
	             sRHour = AryRHour[6];
	         } else if (itime24 >= 1300 && itime24 < 1500) {
	             sRHour = AryRHour[7];
	         } else if (itime24 >= 1500 && itime24 < 1700) {
	             sRHour = AryRHour[8];
	         } else if (itime24 >= 1700 && itime24 < 1900) {
	             sRHour = AryRHour[9];
	         } else if (itime24 >= 1900 && itime24 < 2100) {
	             sRHour = AryRHour[10];
	         } else if (itime24 >= 2100 && itime24 < 2300) {
	             sRHour = AryRHour[11];
	         }
	     } else {
	         // 23:00 to 00:59 falls into the first hour slot
	         sRHour = AryRHour[0];
	     }
	     
	     //***** Test *****
	     cTmpStr = " sStartHour : " + sTimeUp10 + sTimeDw12 + 
	    		   " 1 : " + AryRHour[0] + "2: " + AryRHour[1] + 
	    		   " 3: " + AryRHour[2] + " 3: " + AryRHour[4] + " sRHour: " + sRHour;
	    		   
	     // Each pair is split into its first and second character. A pair shorter than two
	     // characters makes substring throw StringIndexOutOfBoundsException, which escapes this
	     // method.
	     ResultWordCls.setYearUp(STmpWordYear.substring(0, 1));
	     ResultWordCls.setYearDown(STmpWordYear.substring(1, 2));
	     ResultWordCls.setMonthUp(STmpWordMon.substring(0, 1));
	     ResultWordCls.setMonthDown(STmpWordMon.substring(1, 2));
	     ResultWordCls.setDayUp(STmpWordDay.substring(0, 1));
	     ResultWordCls.setDayDown(STmpWordDay.substring(1, 2));
	     ResultWordCls.setHourUp(sRHour.substring(0, 1));
	     ResultWordCls.setHourDown(sRHour.substring(1, 2));
		 
	     database.close();
	} catch (SQLException mSQLException) {
        mSQLException.printStackTrace();
        // On SQLException every field becomes "1", and the method still returns the object.
        ResultWordCls.setYearUp("1");
   	    ResultWordCls.setYearDown("1");
   	    ResultWordCls.setMonthUp("1");
   	    ResultWordCls.setMonthDown("1");
   	    ResultWordCls.setDayUp("1");
   	    ResultWordCls.setDayDown("1");
   	    ResultWordCls.setHourUp("1");
        ResultWordCls.setHourDown("1");
        
    } 
    
     return ResultWordCls;
   
}


    public boolean openDataBase() throws SQLException {
        String mPath = DB_PATH + DB_NAME;
        // CREATE_IF_NECESSARY opens the file read-write and creates an empty one if the copy is
        // missing; the handle is kept in mDataBase until close().
        mDataBase = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
        return mDataBase != null;
    }

    @Override
    public synchronized void close() {
        // Closes the handle from openDataBase, if any, before the helper's own connection;
        // copyDataBase also goes through here.
        if (mDataBase != null)
            mDataBase.close();
        super.close();
    }

    @Override
	public void onCreate(SQLiteDatabase db) {}

    @Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only flags the change; the file is replaced when updateDataBase is called afterwards.
        if (newVersion > oldVersion) 
        	mNeedUpdate = true;
    }
}
