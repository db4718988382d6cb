/*
 * Manages a SQLite database file that ships as an app asset, copies it into the app's databases
 * directory on first use, and runs a fixed chain of queries over it to score and describe the keys
 * stored in EightMas. AddEightMas inserts the stem and branch keys, Gen8Basic derives stem-based
 * totals into aEightBasic, Gen8Basic2 derives branch-based totals into aEightBasic2, and Gen8Desc1
 * joins all three tables by nKey to build eight text lines, so those calls must run in that order.
 * DelMain3 empties the three tables before a new run. Each query method opens and closes its own
 * connection through the static DB_PATH, and inserts go through RunAddSql on a separate read-write
 * connection while the read-only one stays open.
 */
package com.norbelor.word8chk;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;

/**
 * A SQLiteOpenHelper whose schema and reference data come from the copied asset; the helper is
 * used for its version check and its open and close handling.
 */
public class W8InfoDB extends SQLiteOpenHelper
{

	/**
	 * Static and reassigned by each constructor call, so every instance builds its file paths from
	 * the directory set by the most recent construction.
	 */
	private static String DB_PATH = "";

	/**
	 * Used both as the asset name read by copyDBFile and as the target file name under DB_PATH, so
	 * the asset and the on-device copy must carry the same name.
	 */
	private static String DB_NAME = "word8a.db";
	/**
	 * Read-write connection opened only by openDataBase and released by close; the query methods
	 * use their own local connections instead.
	 */
	private SQLiteDatabase mDataBase2;
	private final Context mContext;
	/**
	 * Set by onUpgrade when the stored version is lower than DB_VERSION, and cleared by
	 * updateDataBase after it replaces the file.
	 */
	private boolean mNeedUpdate = false;
	/**
	 * Raising this makes onUpgrade run on the next helper open, which only sets mNeedUpdate and
	 * leaves the re-copy to an explicit updateDataBase call.
	 */
	private static final int DB_VERSION = 1;

    private String sTmpStr = "";

    private static final String TAG = "W8InfoDB";

	public W8InfoDB(Context context)
	{

		// Registers DB_NAME and DB_VERSION with the helper; no file is opened until
		// getReadableDatabase is called below.
		super(context, DB_NAME, null, DB_VERSION);
		// API level 17 and above read the data directory from ApplicationInfo; older levels build
		// the same kind of path from the package name.
		if (android.os.Build.VERSION.SDK_INT >= 17)
			DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
		else
			DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
		this.mContext = context;
		// Must follow the DB_PATH assignment, because copyDataBase checks for and writes the file
		// at DB_PATH + DB_NAME.
		copyDataBase();
		// Opens the file through the helper once the copy is in place, which is when
		// SQLiteOpenHelper compares the stored version and may call onUpgrade.
		this.getReadableDatabase();
	}

	/**
	 * Does nothing unless onUpgrade has flagged a newer version; then it deletes the on-device
	 * file so copyDataBase sees it as missing and copies the asset again, and clears the flag so a
	 * second call has no effect. Rows added by AddEightMas or the Gen8 methods are lost by the
	 * re-copy.
	 */
	public void updateDataBase() throws IOException
	{
		if (mNeedUpdate)
		{
			File dbFile = new File(DB_PATH + DB_NAME);
			if (dbFile.exists())
			dbFile.delete();
			copyDataBase();
			mNeedUpdate = false;
		}
	}

	/**
	 * Existence alone decides whether the asset is copied; a file that is present counts as
	 * installed whatever it contains.
	 */
	private boolean checkDataBase()
	{
		File dbFile = new File(DB_PATH + DB_NAME);
		return dbFile.exists();
	}

	/**
	 * Copies only when the file is missing, so rows written into the installed copy survive later
	 * constructions.
	 */
	private void copyDataBase()
	{
		if (!checkDataBase())
		{
			// Lets the helper create the databases directory and an empty file first, then closes
			// it so the asset copy can overwrite that file without an open handle.
			this.getReadableDatabase();
			this.close();
			try
			{
				copyDBFile();
			} catch (IOException mIOException)
			{
				// An IOException becomes an unchecked Error, so a failed first copy aborts the
				// constructor instead of returning a helper without its tables.
				throw new Error("ErrorCopyingDataBase");
			}
		}
	}

	/**
	 * Streams the asset in 1024-byte chunks; read returns -1 at end of stream, which ends the
	 * loop, and each write passes mLength so a short final chunk is written at its real size.
	 */
	private void copyDBFile() throws IOException
	{
		InputStream mInput = mContext.getAssets().open(DB_NAME);
		OutputStream mOutput = new FileOutputStream(DB_PATH + DB_NAME);
		byte[] mBuffer = new byte[1024];
		int mLength;
		while ((mLength = mInput.read(mBuffer)) > 0)
			mOutput.write(mBuffer, 0, mLength);
		// Flushes before closing the output so the whole file is written before the helper reopens
		// it.
		mOutput.flush();
		mOutput.close();
		mInput.close();
	}

    /**
     * Opens a separate read-write connection for each statement, logs the SQL at error level,
     * executes it and closes; exceptions from execSQL reach the caller, so the catch blocks of
     * Gen8Basic and Gen8Basic2 decide what their callers see.
     */
    public void RunAddSql(String sSQL)
    {
        SQLiteDatabase mDataBase2 = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        Log.e(TAG, "RunAddSql :  " + sSQL);
        mDataBase2.execSQL(sSQL);
        mDataBase2.close();
    }

	/**
	 * Computes branch-level totals for the first row the join returns, plus arrangement flags and
	 * stem pair counts, and writes them as one aEightBasic2 row. Returns "T " followed by the
	 * insert statement, "T " alone when the join finds no row, or "F" after logging any throwable.
	 */
	public String Gen8Basic2()
	{
		Cursor cursor;
        Cursor cursor2;
        String sSqlStr = "";

        Integer U5Type;
		Integer DFortuneTotal;
        Integer DHelpTotal;
        // Keeps -1 only if the count query returns no row at all; count(*) returns one row even
        // with no matches, so it normally ends as that count.
        Integer UTotalMixUp = -1;
        Integer CurU10Key10;

		Integer CurD4HorseTotal = -1;
		Integer CurD4FocusTotal = -1;
		Integer CurD4GraveTotal = -1;
		Integer CurDMix = -1;
		Integer CurDAttack = -1;
		Integer CurDTrouble = -1;
		Integer CurDSelfTrouble = -1;
		Integer CurNKey = -1;
		// Value 1 is spliced into the FongGroupMas query as the nKey that query filters on.
		Integer Tmpint = 1;

		Integer	n5Type = -1;
		Integer nGoldFong = 0;
		Integer nWoodFong = 0;
		Integer	nWaterFong = 0;
		Integer	nFireFong = 0;
		Integer	nGoldGroup = 0;
		Integer	nWoodGroup = 0;
		Integer	nWaterGroup = 0;
		Integer	nFireGroup = 0;
		Integer	nFong = -1;
		Integer	nGroup = -1;
        Integer nUTotalMix;


        try
		{
			// Read-only connection shared by all four queries below; the insert goes through
			// RunAddSql on its own connection.
			SQLiteDatabase mDataBaseA = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
		    // Column order matters: the getInt indexes below expect nKey at 0, the eight stem and
		    // branch keys at 1 to 8, and the nine computed totals at 9 to 17.
		    sSqlStr = "select a.nKey, a.nUYear, a.nDYear, a.nUMonth,  a.nDMonth, ";
			sSqlStr += " a.nUDay,  a.nDDay,  a.nUHour,  a.nDHour,";
			// Add Fortune
			sSqlStr += " (case when a.nDYear==b.nDFortune then 1 else 0 end) +  ";
			// The fortune total counts how many of the four branches equal the day stem's
			// nDFortune, giving 0 to 4.
			sSqlStr += " (case when a.nDMonth==b.nDFortune then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDDay==b.nDFortune then 1 else 0 end)  + ";
			sSqlStr += " (case when a.nDHour==b.nDFortune then 1 else 0 end) as nDFortuneTotal,";
			// Add Help
			sSqlStr += " (case when a.nDYear==b.nDHelp or a.nDYear==b.nDHelp2 then 1 else 0 end ) +   ";
			// A branch counts once even if it equals both nDHelp and nDHelp2, so the help total
			// also ranges from 0 to 4.
			sSqlStr += " (case when a.nDMonth==b.nDHelp or a.nDMonth==b.nDHelp2 then 1 else 0 end ) + ";
			sSqlStr += " (case when a.nDDay==b.nDHelp or a.nDDay==b.nDHelp2 then 1 else 0 end) +  ";
			sSqlStr += " (case when a.nDHour==b.nDHelp or a.nDHour==b.nDHelp2 then 1 else 0 end) as nDHelpTotal,";
			// Add 4e
			sSqlStr += " c.nD4Horse + c2.nD4Horse + c3.nD4Horse + c4.nD4Horse as nD4HorseTotal, ";
			// These three totals add the per-branch values from the Down12Dtl row of each pillar's
			// branch.
			sSqlStr += " c.nD4Focus + c2.nD4Focus + c3.nD4Focus + c4.nD4Focus as nD4FocusTotal, ";
			sSqlStr += " c.nD4Grave + c2.nD4Grave + c3.nD4Grave + c4.nD4Grave as nD4GraveTotal,";
			// Add Mix
			sSqlStr += " (case when a.nDMonth==c.nDMix then 1 else 0 end ) +";
			// Each pillar's Down12Dtl row is compared with the other three branches, twelve checks
			// in all, so a relation that holds both ways counts twice: year's nDMix equal to the
			// month branch and month's nDMix equal to the year branch adds 2.
			sSqlStr += " (case when a.nDDay==c.nDMix then 1 else 0 end ) + ";
			sSqlStr += " (case when a.nDHour==c.nDMix then 1 else 0 end ) + ";
			sSqlStr += " (case when a.nDYear==c2.nDMix then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDDay==c2.nDMix then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDHour==c2.nDMix then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDYear==c3.nDMix then 1 else 0 end ) + ";
			sSqlStr += " (case when a.nDMonth==c3.nDMix then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDHour==c3.nDMix then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDYear==c4.nDMix then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDMonth==c4.nDMix then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDDay==c4.nDMix then 1 else 0 end) as nDMixTotal,";
			// Add Attack
			sSqlStr += " (case when a.nDMonth==c.nDAttack then 1 else 0 end ) + ";
			// Same twelve-check pattern as the mix total, using nDAttack.
			sSqlStr += " (case when a.nDDay==c.nDAttack then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDHour==c.nDAttack then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDYear==c2.nDAttack then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDDay==c2.nDAttack then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDHour==c2.nDAttack then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDYear==c3.nDAttack then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDMonth==c3.nDAttack then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDHour==c3.nDAttack then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDYear==c4.nDAttack then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDMonth==c4.nDAttack then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDDay==c4.nDAttack then 1 else 0 end) as nDAttackTotal, ";
			// Add Trouble
			sSqlStr += " (case when a.nDMonth==c.nDTrouble then 1 else 0 end) +";
			// Same twelve-check pattern, using nDTrouble.
			sSqlStr += " (case when a.nDDay==c.nDTrouble then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDHour==c.nDTrouble then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDYear==c2.nDTrouble then 1 else 0 end ) +";
			sSqlStr += " (case when a.nDDay==c2.nDTrouble then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDHour==c2.nDTrouble then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDYear==c3.nDTrouble then 1 else 0 end ) + ";
			sSqlStr += " (case when a.nDMonth==c3.nDTrouble then 1 else 0 end) +";
			sSqlStr += " (case when a.nDHour==c3.nDTrouble then 1 else 0 end) +";
			sSqlStr += " (case when a.nDYear==c4.nDTrouble then 1  else 0 end ) + ";
			sSqlStr += " (case when a.nDMonth==c4.nDTrouble then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDDay==c4.nDTrouble then 1 else 0 end) as nDTroubleTotal,";
			// Add SelfTrouble
			sSqlStr += " ( (case when a.nDMonth==c.nD12Key then 1  else 0 end) + ";
			// Counts ordered pairs of pillars whose branches are equal, then halves the sum with
			// integer division: two equal branches give 2 matches and a total of 1, three equal
			// branches give 6 and 3.
			sSqlStr += " (case when a.nDDay==c.nD12Key then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDHour==c.nD12Key then 1 else 0 end) +";
			sSqlStr += " (case when a.nDYear==c2.nD12Key then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDDay==c2.nD12Key then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDHour==c2.nD12Key then 1 else 0 end) +";
			sSqlStr += " (case when a.nDYear==c3.nD12Key then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDMonth==c3.nD12Key then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDHour==c3.nD12Key then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDYear==c4.nD12Key then 1 else 0 end ) + ";
			sSqlStr += " (case when a.nDMonth==c4.nD12Key then 1 else 0 end) + ";
			sSqlStr += " (case when a.nDDay==c4.nD12Key then 1 else 0 end) ) /2 as nDSelfTroubleTotal ";

			// The WHERE clause turns the cross join into lookups: b is the day stem's Up10Dtl row
			// and c to c4 are the Down12Dtl rows of the year, month, day and hour branches; a row
			// whose keys are missing from those tables produces no result.
			sSqlStr += " from EightMas a, Up10Dtl b, Down12Dtl c, Down12Dtl c2, Down12Dtl c3, Down12Dtl c4 ";
			sSqlStr += " where a.nUDay=b.nU10Key and a.nDYear=c.nD12Key and a.nDMonth=c2.nD12Key ";
			sSqlStr += " and a.nDDay=c3.nD12Key and a.nDHour=c4.nD12Key ";

			cursor = mDataBaseA.rawQuery(sSqlStr, null);
			// Only the first result row is read and written.
			cursor.moveToFirst();
			if (!cursor.isAfterLast())
			{
				CurNKey = cursor.getInt(0);
				// Index 5 is a.nUDay, the day stem key.
				CurU10Key10 = cursor.getInt(5);
				DFortuneTotal = cursor.getInt(9);
				DHelpTotal = cursor.getInt(10);
				CurD4HorseTotal = cursor.getInt(11);
                CurD4FocusTotal = cursor.getInt(12);
                CurD4GraveTotal = cursor.getInt(13);
				CurDMix = cursor.getInt(14);
				CurDAttack = cursor.getInt(15);
				CurDTrouble = cursor.getInt(16);
                CurDSelfTrouble = cursor.getInt(17);
                // Five-element type of the day stem
                if ( (CurU10Key10 ==7) || (CurU10Key10 ==8) )
                {
                	// Day stem keys map in pairs: 7 and 8 give 1, 1 and 2 give 2, 9 and 10 give 3,
                	// 3 and 4 give 4, 5 and 6 give 5, and any other key gives -1. Key 9, for
                	// example, fails the first two tests and gets 3.
                	U5Type = 1;
                }
                else
                {
                	if ( (CurU10Key10 ==1) || (CurU10Key10 ==2) )
                	{
	                	U5Type = 2;
                	}
                	else
                	{
                		if ( (CurU10Key10 ==9) || (CurU10Key10 ==10) )
                		{
                        	U5Type = 3;
                		}
                		else
                		{
                			if ( (CurU10Key10 ==3) || (CurU10Key10 ==4) )
                			{
                              	U5Type = 4;
                			}
                   			else
                   			{
                         		if ( (CurU10Key10 ==5) || (CurU10Key10 ==6) )
                        		{
                         			U5Type = 5;
                        		}
                        		else
                        		{
                         			U5Type = -1;
                        		}
                   			}
                		}
                	}
                }
                // Reset before the lookup so that all eight flags are written as 0 when no
                // FongGroupMas row matches.
                nGoldFong = 0;
          		nWoodFong = 0;
          		nWaterFong = 0;
          		nFireFong = 0;
          		nGoldGroup = 0;
          		nWoodGroup = 0;
          		nWaterGroup = 0;
          		nFireGroup = 0;

          		// A FongGroupMas row matches only when all three of its branches, nD12a, nD12b and
          		// nD12c, appear among the four pillar branches.
          		sSqlStr = "select b.n5Type, b.nFong, b.nGroup";
          		sSqlStr += " from EightMas a, FongGroupMas b";
          		sSqlStr += " where (b.nD12a =a.nDYear or b.nD12a =a.nDMonth or b.nD12a =a.nDDay or b.nD12a =a.nDHour)";
          		sSqlStr += " and (b.nD12b =a.nDYear or b.nD12b =a.nDMonth or b.nD12b =a.nDDay or b.nD12b =a.nDHour)";
          		sSqlStr += " and (b.nD12c =a.nDYear or b.nD12c =a.nDMonth or b.nD12c =a.nDDay or b.nD12c =a.nDHour)";
          		sSqlStr += " and a.nKey=" + Tmpint;

          		cursor2 = mDataBaseA.rawQuery(sSqlStr, null);
      			cursor2.moveToFirst();
      			if (!cursor2.isAfterLast())
      			{
      				n5Type = cursor2.getInt(0);
      				nFong =  cursor2.getInt(1);
      				nGroup =  cursor2.getInt(2);
      				// Only the first matching row is examined, and a flag is set only for n5Type 1
      				// to 4 with exactly one of nFong or nGroup equal to 1, so at most one of the
      				// eight flags becomes 1; n5Type 5 or any other combination leaves all at 0.
      				if ((n5Type == 1) && (nFong == 1) && (nGroup == 0))
      				{
      					nGoldFong = 1;
      				}
      				if ((n5Type == 2) && (nFong == 1) && (nGroup == 0))
      				{
      					nWoodFong = 1;
      				}
      				if ((n5Type == 3) && (nFong == 1) && (nGroup == 0))
      				{
      					nWaterFong = 1;
      				}
      				if ((n5Type == 4) && (nFong == 1) && (nGroup == 0))
      				{
      					nFireFong = 1;
      				}
      				if ((n5Type == 1) && (nFong == 0) && (nGroup == 1))
      				{
      					nGoldGroup = 1;
      				}
      				if ((n5Type == 2) && (nFong == 0) && (nGroup == 1))
      				{
      					nWoodGroup = 1;
      				}
      				if ((n5Type == 3) && (nFong == 0) && (nGroup == 1))
      				{
      					nWaterGroup = 1;
      				}
      				if ((n5Type == 4) && (nFong == 0) && (nGroup == 1))
      				{
      					nFireGroup = 1;
      				}
      				cursor2.moveToNext();
      			}

      			cursor2.close();

                Cursor cursorMixUp;
                // Counts UpMixMas pairs whose nUp1 and nUp2 are both among the four stems; there
                // is no nKey filter, so every EightMas row contributes, and with no match the
                // count is 0.
                cursorMixUp = mDataBaseA.rawQuery("select count(*) as nTotalMix from UpMixMas a, EightMas b" +
                        " where a.nUp1 in (b.nUYear, b.nUMonth, b.nUDay, b.nUHour)" +
                        " and a.nUp2 in (b.nUYear, b.nUMonth, b.nUDay, b.nUHour)", null);
                cursorMixUp.moveToFirst();
                if (!cursorMixUp.isAfterLast()) {
                    nUTotalMix = cursorMixUp.getInt(0);
                    cursorMixUp.moveToNext();
                } else {
                    nUTotalMix = -1;
                }
                cursorMixUp.close();

                // Same pair count, further requiring the nMix5 column to equal the n5Type of one
                // of the four stems' Up10Dtl rows.
                sSqlStr = "select count(*) as nTotalMixUp from UpMixMas a, EightMas b,";
                sSqlStr += " Up10Dtl c, Up10Dtl c2, Up10Dtl c3, Up10Dtl c4";
                sSqlStr += " where b.nUYear = c.nU10Key And b.nUMonth = c2.nU10Key";
                sSqlStr += " and b.nUDay=c3.nU10Key and b.nUHour=c4.nU10Key";
                sSqlStr += " and a.nUp1 in (b.nUYear, b.nUMonth, b.nUDay, b.nUHour)";
                sSqlStr += " and a.nUp2 in (b.nUYear, b.nUMonth, b.nUDay, b.nUHour)";
                sSqlStr += " and nMix5 in (c.n5Type, c2.n5Type, c3.n5Type, c4.n5Type)";

                cursorMixUp = mDataBaseA.rawQuery(sSqlStr, null);
                cursorMixUp.moveToFirst();
                if (!cursorMixUp.isAfterLast()) {
                    UTotalMixUp = cursorMixUp.getInt(0);
                    cursorMixUp.moveToNext();
                }
                cursorMixUp.close();

                // Values are concatenated as numbers in the same order as this column list; U5Type
                // can be -1 when the day stem key is outside 1 to 10.
                sSqlStr = "insert into aEightBasic2( nKey, nU5Type, nDHelpTotal, nDFortuneTotal, nDAttackTotal, ";
                sSqlStr += " nDMixTotal, nDTroubleTotal, nDSelfTroubleTotal, nD4HorseTotal, nD4FocusTotal, ";
                sSqlStr += " nD4GraveTotal, nGoldFong, nWoodFong, nWaterFong, nFireFong, ";
                sSqlStr += " nGoldGroup, nWoodGroup, nWaterGroup, nFireGroup, nUTotalMix, nUTotalMixUp) values (";

                sSqlStr += CurNKey + "," + U5Type + "," + DHelpTotal + "," + DFortuneTotal + "," + CurDAttack + ", ";
                sSqlStr += CurDMix + "," + CurDTrouble + ",";
                sSqlStr += CurDSelfTrouble + "," + CurD4HorseTotal + "," + CurD4FocusTotal + ",";
                sSqlStr += CurD4GraveTotal + "," + nGoldFong + "," + nWoodFong + "," + nWaterFong + "," + nFireFong + ", ";
                sSqlStr += nGoldGroup + "," + nWoodGroup + "," + nWaterGroup + "," + nFireGroup + ",";
                sSqlStr += nUTotalMix + "," + UTotalMixUp;
                sSqlStr += " )";
                // Runs on a second, read-write connection while mDataBaseA is still open
                // read-only.
                RunAddSql(sSqlStr);
		        cursor.moveToNext();
			}
			else
			{
				// With no joined row the method returns "T " with no text after it, and nothing is
				// inserted.
				sSqlStr = "";
			}
            cursor.close();
            mDataBaseA.close();
			return("T " + sSqlStr);
		}
		catch (Throwable t)
		{
            Log.e(TAG, "Gen8Basic2", t);

			return ("F");
		}

    }

    /**
     * Inserts one EightMas row with bound parameters in the order listed: nKey, date and time,
     * eight text labels, then the eight integer keys. Any failure from execSQL propagates, because
     * nothing here catches it.
     */
    public void AddEightMas(Integer nKey, String sDate, String sTime,
                            String sUYear, String sDYear, String sUMonth, String sDMonth,
                            String sUDay,  String sDDay,  String sUHour,  String sDHour,
                            Integer nUYear,  Integer nDYear,  Integer nUMonth,  Integer nDMonth,
                            Integer nUDay,  Integer nDDay,  Integer nUHour,  Integer nDHour)
    {
        SQLiteDatabase mDataBaseA  = null;

        mDataBaseA = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        String insert = "insert into EightMas (nKey, sDate, sTime, sUYear, sDYear, sUMonth, ";
        insert += "sDMonth, sUDay, sDDay, sUHour, sDHour, nUYear, nDYear, ";
        insert += "nUMonth, nDMonth, nUDay, nDDay, nUHour, nDHour) values (";
        insert += "?,?,?,?,?,?,?,?,?,?,";
        insert += "?,?,?,?,?,?,?,?,?)";

        mDataBaseA.execSQL(insert, new Object[] { nKey, sDate, sTime, sUYear, sDYear, sUMonth, sDMonth,
                sUDay, sDDay, sUHour, sDHour, nUYear, nDYear, nUMonth, nDMonth, nUDay, nDDay, nUHour, nDHour });
        mDataBaseA.close();
    }

    /**
     * Empties EightMas, aEightBasic and aEightBasic2, each in its own open-execute-close cycle.
     * Running it before AddEightMas means the first-row reads and the unfiltered counts in the
     * Gen8 methods see only the new row.
     */
    public void DelMain3()
    {
        SQLiteDatabase mDataBaseA  = null;
        Log.e(TAG, "Gen8Basic Del1");
        mDataBaseA = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        mDataBaseA.execSQL("Delete from EightMas");
        mDataBaseA.close();
        Log.e(TAG, "Gen8Basic Del2");
        mDataBaseA = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        mDataBaseA.execSQL("Delete from aEightBasic");
        mDataBaseA.close();
        Log.e(TAG, "Gen8Basic Del3");
        mDataBaseA = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        mDataBaseA.execSQL("Delete from aEightBasic2");
        mDataBaseA.close();
    }

    /**
     * Computes stem-level totals for the first joined EightMas row and writes them as one
     * aEightBasic row. Returns "T " plus the insert statement, or "F" when the join finds no row
     * or a SQL exception is caught; other throwables propagate.
     */
    public String Gen8Basic()
	{
        SQLiteDatabase mDataBaseA  = null;
		Cursor cursor;
        String sSqlStr = "";
        // Stays "F" unless a row is found and inserted, so an empty join also returns "F".
        String sResult = "F";

        Integer CurUYear;
		Integer CurDYear;
		Integer CurUMonth;
		Integer CurDMonth;
		Integer CurUDay;
		Integer CurDDay;
		Integer CurUHour;
		Integer CurDHour;
		Integer CurDry;
		Integer CurWet;
		Integer CurCold;
		Integer CurHot;
        Integer CurTotalYang;
        Integer CurTotalYin;
        Integer CurTotalDry;
        Integer CurTotalWet;
        Integer CurTotalCold;
        Integer CurTotalHot;
        Integer CurTotalGold;
        Integer CurTotalWood;
        Integer CurTotalWater;
        Integer CurTotalFire;
        Integer CurTotalWetSoil;
        Integer CurTotalDrySoil;
        Integer CurGodYear;
        Integer CurGodMonth;
        Integer CurGodHour;

        String CursGodYear;

		Integer CurNKey = -1;
		String Tmpstr = "";

		Integer CurColdSurplus;
		Integer CurWetSurplus;
		Integer CurAbNormal;
		Integer CurStrong;

		Integer nTotalYearRoot;
		Integer nTotalMonthRoot;
		Integer nTotalDayRoot;
		Integer nTotalHourRoot;

		String sGodMonth;
		String sGodHour;


		try
		{
			Log.e(TAG, "Gen8Basic Begin ");
            mDataBaseA = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
		    // Index layout for the reads below: 0 nKey, 1 to 8 the stem and branch keys, 9 to 12
		    // the day stem's dry, wet, cold and hot values, 13 and 14 the yang and yin counts, 15
		    // to 24 the summed totals, 25 to 27 the ten-god keys, 28 to 30 their descriptions.
		    sSqlStr = "SELECT  a.nKey, a.nUYear, a.nDYear, a.nUMonth, a.nDMonth, a.nUDay, a.nDDay, a.nUHour, a.nDHour,";
			sSqlStr += " e3.nDry, e3.nWet, e3.nCold, e3.nHot,";
			// Add b.nSignKey==Yang
			sSqlStr += " (case when b.nSignKey=1 then 1 else 0 end) +(case when b2.nSignKey=1 then 1 else 0 end) +";
			// Counts the four stems whose Up10Mas nSignKey is 1; the yin total counts those with
			// 0, so a stem with any other value falls into neither.
			sSqlStr += " (case when b3.nSignKey=1 then 1 else 0 end )+ (case when b4.nSignKey=1 then 1 else 0 end ) AS nTotalYang,";
			// Add b.nSignKey==Yin
			sSqlStr += " (case when b.nSignKey=0 then 1 else 0 end) + (case when b2.nSignKey=0 then 1 else 0 end) + ";
			sSqlStr += " (case when b3.nSignKey=0 then 1 else 0 end) + (case when b4.nSignKey=0 then 1 else 0 end ) AS nTotalYin, ";
			// Calculate Total Dry Wet Cold Hot
            sSqlStr += " e.nDry+e2.nDry+e4.nDry AS nTotalDry, e.nWet+e2.nWet+e4.nWet AS nTotalWet, e.nCold+e2.nCold+e4.nCold AS nTotalCold,";
			// These totals add the year, month and hour stems (e, e2, e4) only; the day stem e3 is
			// read separately in the columns above, so it can be compared against the other three.
			sSqlStr += " e.nHot+e2.nHot+E4.nHot AS nTotalHot, e.nGold+e2.nGold+e4.nGold AS nTotalGold, ";
			sSqlStr += " e.nWood+e2.nWood+e4.nWood AS nTotalWood, e.nWater+e2.nWater+e4.nWater AS nTotalWater,";
			sSqlStr += " e.nFire+e2.nFire+e4.nFire AS nTotalFire, e.WetSoil+e2.WetSoil+e4.WetSoil AS nTotalWetSoil,";
			sSqlStr += " e.nDrySoil+e2.nDrySoil+e4.nDrySoil AS nTotalDrySoil, ";
			// Add ToTal Ten God Key
			sSqlStr += " c.n10GodKey AS nGodYear, c2.n10GodKey AS nGodMonth, c3.n10GodKey AS nGodHour, ";
			// c, c2 and c3 look up TenGodDTL by the pair of day stem and year, month or hour stem,
			// and d to d3 supply the matching descriptions.
			sSqlStr += " d.s10GodDesc AS sGodYear, d2.s10GodDesc AS sGodMonth, d3.s10GodDesc AS sGodHour";

			sSqlStr += " FROM EightMas AS a, Up10Mas AS b, Up10Mas AS b2, Up10Mas AS b3, up10Mas AS b4, Up10Dtl AS e, ";
			sSqlStr += " Up10Dtl AS e2, Up10Dtl AS e3, Up10Dtl AS e4, TenGodDTL AS c, TenGodDTL AS c2, TenGodDTL AS c3, ";
			sSqlStr += " TenGodMas AS d, TenGodMas AS d2, TenGodMas AS d3";

			// Every one of these lookups must find a row; if any stem key is missing from Up10Mas,
			// Up10Dtl or TenGodDTL, the join is empty and the method returns "F".
			sSqlStr += " WHERE a.nUYear=b.nU10Key And a.nUMonth=b2.nU10Key And a.nUDay=b3.nU10Key And a.nUHour=b4.nU10Key";
			sSqlStr += " And a.nUYear=e.nU10Key And a.nUMonth=e2.nU10Key And a.nUDay=e3.nU10Key And a.nUHour=e4.nU10Key ";

			sSqlStr += " And a.nUDay=c.nU10DayKey And a.nUYear=c.nChkU10Key And a.nUDay=c2.nU10DayKey And a.nUMonth=c2.nChkU10Key ";
			sSqlStr += " And a.nUDay=c3.nU10DayKey And a.nUHour=c3.nChkU10Key And c.n10GodKey=d.n10GodKey";
			sSqlStr += " And c2.n10GodKey=d2.n10GodKey And c3.n10GodKey=d3.n10GodKey";

			cursor = mDataBaseA.rawQuery(sSqlStr, null);
			cursor.moveToFirst();
			if (!cursor.isAfterLast())
			{
				Log.e(TAG, "Gen8Basic 1st While");
				CurNKey = cursor.getInt(0);
				CurUYear = cursor.getInt(1);
				CurDYear = cursor.getInt(2);
				CurUMonth = cursor.getInt(3);
				CurDMonth = cursor.getInt(4);
				CurUDay = cursor.getInt(5);
				CurDDay = cursor.getInt(6);
				CurUHour = cursor.getInt(7);
				CurDHour = cursor.getInt(8);
				CurDry = cursor.getInt(9);
				CurWet = cursor.getInt(10);
				CurCold = cursor.getInt(11);
				CurHot = cursor.getInt(12);
                CurTotalYang = cursor.getInt(13);
                CurTotalYin = cursor.getInt(14);
                CurTotalDry = cursor.getInt(15);
                CurTotalWet = cursor.getInt(16);
                CurTotalCold = cursor.getInt(17);
                CurTotalHot = cursor.getInt(18);
                CurTotalGold = cursor.getInt(19);
                CurTotalWood = cursor.getInt(20);
                CurTotalWater = cursor.getInt(21);
                CurTotalFire = cursor.getInt(22);
                CurTotalWetSoil = cursor.getInt(23);
                CurTotalDrySoil = cursor.getInt(24);
                CurGodYear = cursor.getInt(25);
                CurGodMonth = cursor.getInt(26);
                CurGodHour = cursor.getInt(27);

                CursGodYear = cursor.getString(28);
                sGodMonth = cursor.getString(29);
                sGodHour = cursor.getString(30);
                CurColdSurplus = 0;
				CurWetSurplus = 0;
				CurAbNormal = -1;
				CurStrong = 0;

				// Check Cold/Hot and Wet/Dry surplus
				if ((CurTotalCold - CurTotalHot) != 0)
				{
					// A surplus needs the day stem's cold minus hot to exceed that of the other
					// three stems by at least 2, and the test is skipped when those totals
					// balance. Example: day cold 1 and hot 0 give 1, totals cold 0 and hot 1 give
					// -1, and 1 minus -1 is 2, so CurColdSurplus becomes 1.
					if ((CurCold - CurHot) - (CurTotalCold - CurTotalHot) >= 2)
					{
						CurColdSurplus = 1;
					}
				}

				if ((CurTotalWet - CurTotalDry) != 0)
				{
					// Same test for wet minus dry.
					if ((CurWet - CurDry) - (CurTotalWet - CurTotalDry) >= 2)
					{
						CurWetSurplus = 1;
					}
				}

				// Either surplus marks the row as 1, otherwise 0, so the -1 start value is never
				// written.
				if ((CurColdSurplus + CurWetSurplus) >=1)
				{
					CurAbNormal = 1;
				}
                else
                {
                    CurAbNormal = 0;
                }

				// Start Check Up 10 God Strong
				if ((CurGodYear == 1) || (CurGodYear == 2) || (CurGodYear == 9) || (CurGodYear == 10))
				{
					// Ten-god keys 1, 2, 9 and 10 each add one for year, month and hour; with the
					// two branch checks below, CurStrong ranges from 0 to 5.
					CurStrong++;
				}
				if ((CurGodMonth == 1) || (CurGodMonth == 2) || (CurGodMonth == 9) || (CurGodMonth == 10))
				{
					CurStrong++;
				}
				if ((CurGodHour == 1) || (CurGodHour == 2) || (CurGodHour == 9) || (CurGodHour == 10))
				{
					CurStrong++;
				}

                // Chk12Sub gives "T" when the day stem is listed in the branch's nUpSub columns;
                // the day branch and then the month branch are checked, each adding one.
                Tmpstr = Chk12Sub(CurDDay, CurUDay);
				if (Tmpstr == "T")
				{
					CurStrong++;
				}
                Tmpstr = Chk12Sub(CurDMonth, CurUDay);
				if (Tmpstr == "T")
				{
					CurStrong++;
				}

				Cursor yearCursor;
				// Counts Down12Dtl rows that list the year stem in nUpSub, nUpSub2 or nUpSub3 and
				// whose key equals any of the four branches. count(*) always returns one row, 0
				// when nothing matches, and the count spans every EightMas row.
				sSqlStr = "select count(*) as nTotalYearRoot";
				sSqlStr += " from EightMas a, Down12Dtl b";
				sSqlStr += " where a.nUYear in (b.nUpSub ,b.nUpSub2, b.nUpSub3)";
				sSqlStr += " and (a.nDYear=b.nD12Key or a.nDMonth=b.nD12Key";
				sSqlStr += " or a.nDDay=b.nD12Key or a.nDHour=b.nD12Key)";

				yearCursor = mDataBaseA.rawQuery(sSqlStr, null);
				yearCursor.moveToFirst();
				if (!yearCursor.isAfterLast())
				{
					Log.e(TAG, "Gen8Basic 2nd While");
					nTotalYearRoot = yearCursor.getInt(0);
					yearCursor.moveToNext();
				}
                else
                {
                    nTotalYearRoot = -1;
                }

				yearCursor.close();

				// Same root count for the month stem.
				sSqlStr = "select count(*) as nTotalMonthRoot";
				sSqlStr += " from EightMas a, Down12Dtl b";
				sSqlStr += " where a.nUMonth in (b.nUpSub ,b.nUpSub2, b.nUpSub3)";
				sSqlStr += " and (a.nDYear=b.nD12Key or a.nDMonth=b.nD12Key";
				sSqlStr += " or a.nDDay=b.nD12Key or a.nDHour=b.nD12Key)";

				yearCursor = mDataBaseA.rawQuery(sSqlStr, null);
				yearCursor.moveToFirst();
				if (!yearCursor.isAfterLast())
				{
					Log.e(TAG, "Gen8Basic 3th While");
					nTotalMonthRoot = yearCursor.getInt(0);
					yearCursor.moveToNext();
				}
                else
                {
                    nTotalMonthRoot = -1;
                }

                yearCursor.close();

				// Same root count for the day stem.
				sSqlStr = "select count(*) as nTotalDayRoot";
				sSqlStr += " from EightMas a, Down12Dtl b";
				sSqlStr += " where a.nUDay in (b.nUpSub ,b.nUpSub2, b.nUpSub3)";
				sSqlStr += " and (a.nDYear=b.nD12Key or a.nDMonth=b.nD12Key";
				sSqlStr += " or a.nDDay=b.nD12Key or a.nDHour=b.nD12Key)";

				yearCursor = mDataBaseA.rawQuery(sSqlStr, null);
				yearCursor.moveToFirst();
				if (!yearCursor.isAfterLast())
				{
					Log.e(TAG, "Gen8Basic 4th While");
					nTotalDayRoot = yearCursor.getInt(0);
					yearCursor.moveToNext();
				}
                else
                {
                    nTotalDayRoot = -1;
                }

				yearCursor.close();

				// Same root count for the hour stem.
				sSqlStr = "select count(*) as nTotalHourRoot";
				sSqlStr += " from EightMas a, Down12Dtl b";
				sSqlStr += " where a.nUHour in (b.nUpSub ,b.nUpSub2, b.nUpSub3)";
				sSqlStr += " and (a.nDYear=b.nD12Key or a.nDMonth=b.nD12Key";
				sSqlStr += " or a.nDDay=b.nD12Key or a.nDHour=b.nD12Key)";

				yearCursor = mDataBaseA.rawQuery(sSqlStr, null);
				yearCursor.moveToFirst();
				if (!yearCursor.isAfterLast())
				{
					Log.e(TAG, "Gen8Basic 5th While");
					nTotalHourRoot = yearCursor.getInt(0);
					yearCursor.moveToNext();
				}
                else
                {
                    nTotalHourRoot = -1;
                }

                yearCursor.close();

				// Insert to  aEightBasic Table
				sSqlStr = " insert into aEightBasic(nKey, nUYear, nDYear, nUMonth, nDMonth, nUDay, nDDay, ";
				sSqlStr += " nUHour, nDHour, nAbNormal, nStrong,";
				sSqlStr += " nDry, nWet, nCold, nHot, nTotalYang, nTotalYin, nTotalDry, ";
				sSqlStr += " nTotalWet, nTotalCold, nTotalHot, nTotalGold, nTotalWood, nTotalWater, nTotalFire, ";
				sSqlStr += " nTotalWetSoil, nTotalDrySoil, nGodYear, nGodMonth, nGodHour, ";
				sSqlStr += " sGodYear, sGodMonth, sGodHour,";
				sSqlStr += " nTotalYearRoot , nTotalMonthRoot, nTotalDayRoot, nTotalHourRoot) values (";

				// Values must follow the column list above one for one; numbers are inserted as
				// they are, and only the three descriptions are quoted.
				sSqlStr += CurNKey + "," + CurUYear + ", " + CurDYear + ", " + CurUMonth + ", ";
				sSqlStr += CurDMonth + ", " + CurUDay + ", ";

				sSqlStr += CurDDay + ", " + CurUHour + ", " + CurDHour + ", " + CurAbNormal + ",";
				sSqlStr += CurStrong + ",";

				sSqlStr += CurDry + ", " + CurWet + ", ";
				sSqlStr += CurCold + ", " + CurHot + ", " + CurTotalYang + ", " + CurTotalYin + ", ";
				sSqlStr += CurTotalDry + ", ";

				sSqlStr += CurTotalWet + ", " + CurTotalCold + ", " + CurTotalHot + ", " + CurTotalGold + ", ";
				sSqlStr += CurTotalWood + ", " + CurTotalWater + ", " + CurTotalFire + ", ";

				sSqlStr += CurTotalWetSoil + ", " + CurTotalDrySoil + ", " + CurGodYear + ", ";
				sSqlStr += CurGodMonth + ", " + CurGodHour + ", ";

				// The ten-god descriptions are wrapped in single quotes so they are stored as text
				// literals.
				sSqlStr += "'" + CursGodYear + "', '" + sGodMonth + "', '" + sGodHour + "',";

				sSqlStr += nTotalYearRoot + ", " + nTotalMonthRoot + ", " + nTotalDayRoot + ", ";
				sSqlStr += nTotalHourRoot + ")";

                Log.e(TAG, "Gen8Basic : " + sSqlStr);
                // Runs on a separate read-write connection while this method's read-only cursor is
                // still open.
                RunAddSql(sSqlStr);

                Log.e(TAG, "Gen8Basic :  Add success");
                sResult = "T " + sSqlStr;
		        cursor.moveToNext();
			}
            cursor.close();
            mDataBaseA.close();
			return(sResult);
		}
		catch (SQLException | android.database.SQLException t)
		{

            // Only the two SQLException types are handled here; any other throwable propagates to
            // the caller.
            t.printStackTrace();
			mDataBaseA.close();
			return ("F");
		}

    }

	/**
	 * Looks up the Down12Dtl row keyed by nSubData and returns "T" if nDay equals its nUpSub,
	 * nUpSub2 or nUpSub3, otherwise "F"; a missing row also gives "F". It opens its own read-only
	 * connection, so Gen8Basic holds two connections at once while calling it.
	 */
	public String Chk12Sub(Integer nSubData, Integer nDay) throws SQLException
	{
        SQLiteDatabase mDataBaseA = null;
		String Chk12Sub = "F";
		Cursor cursor;

		mDataBaseA = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
		cursor = mDataBaseA.rawQuery("select a.nD12Key, a.nUpSub, a.nUpSub2, a.nUpSub3" +
				" from Down12Dtl a" +
				" where a.nD12Key =" + nSubData, null);

		cursor.moveToFirst();
		if (!cursor.isAfterLast())
		{
			if ((cursor.getInt(1) == nDay) || (cursor.getInt(2) == nDay) || (cursor.getInt(3) == nDay))
			{
				Chk12Sub = "T";
			}
			cursor.moveToNext();
		}
		cursor.close();
		mDataBaseA.close();
		return(Chk12Sub);
	}

	/**
	 * Joins EightMas with aEightBasic, aEightBasic2 and the day stem's Up10Mas row by nKey and
	 * turns the first result into eight text lines on a W8BasicDesc. With no row, or after a
	 * caught throwable, it returns the object with line1 still "1", or null if the object was
	 * never built.
	 */
	public W8BasicDesc Gen8Desc1()
	{
        SQLiteDatabase mDataBaseA  = null;
		Cursor cursor;
        W8BasicDesc W8Result = null;
        String sSqlStr = "";

        String ssDayDou = "";
        String sUpMixGod5 = "";
        String sGodYear = "";
        String sGodMonth = "";
        String sGodHour = "";
        String sGodDesc = "";
        String sFongKey = "";
        String sBranch = "";
		String sFourE = "";
        String sFiveE = "";
        String sHelpDesc = "";

		Integer nAbNormal = -1;

        Integer nStrong;
		Integer nTotalGold;
		Integer nTotalWood;
		Integer nTotalWater;
		Integer nTotalFire;
		Integer nTotalWetSoil;
		Integer nTotalDrySoil;
        Integer nAll5Yang;
        Integer nAll5Yin;
        Integer nUTotalMixUp;
        Integer nMixUp5;

		Integer nTotalYearRoot;
		Integer nTotalMonthRoot;
		Integer nTotalDayRoot;
		Integer nTotalHourRoot;

		Integer nAttack;
		Integer nTrouble;
		Integer nMix;
		Integer nSelfTrouble;
		Integer nHorse;
		Integer nFocus;
		Integer nGrave;
        Integer nHelpTotal;
        Integer nFortuneTotal;

		Integer	nGoldFong;
		Integer	nWoodFong;
		Integer nWaterFong;
		Integer nFireFong;
		Integer nGoldGroup;
		Integer nWoodGroup;
		Integer nWaterGroup;
		Integer nFireGroup;


		try
		{
			W8Result = new W8BasicDesc();
			// Marker left in place when no row is found, because the setters below run only for a
			// matched row.
			W8Result.setline1("1");
            mDataBaseA = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
			// Index layout: 1 the day stem's s5Type, 2 to 6 strength, yang, yin and the two mix
			// counts, 7 to 10 the roots, 11 to 13 the ten-god texts, 14 to 21 the arrangement
			// flags, 22 to 28 the branch totals, 29 to 34 the element totals, 35 to 37 help,
			// fortune and nAbNormal.
			sSqlStr = "select a.nKey, x.s5Type, b.nStrong, b.nTotalYang, b.nTotalYin,";
			sSqlStr += " c.nUTotalMix, c.nUTotalMixUp, b.nTotalYearRoot, b.nTotalMonthRoot, b.nTotalDayRoot, b.nTotalHourRoot,";

			sSqlStr += " b.sGodYear, b.sGodMonth, b.sGodHour,";
			sSqlStr += " c.nGoldFong, c.nWoodFong, c.nWaterFong, c.nFireFong, c.nGoldGroup, c.nWoodGroup, c.nWaterGroup, c.nFireGroup,";
			sSqlStr += " c.nDAttackTotal, c.nDTroubleTotal, c.nDMixTotal, c.nDSelfTroubleTotal,";
			sSqlStr += " c.nD4HorseTotal, c.nD4FocusTotal, c.nD4GraveTotal,";
			sSqlStr += " b.nTotalGold, b.nTotalWood, b.nTotalWater, b.nTotalFire, b.nTotalWetSoil, b.nTotalDrySoil,";
			sSqlStr += " c.nDHelpTotal,c.nDFortuneTotal, b.nAbNormal";
			sSqlStr += " from EightMas a, aEightBasic b, aEightBasic2 c, Up10Mas x";
			sSqlStr += " where a.nKey=b.nKey and a.nKey=c.nKey";
			sSqlStr += " and a.nUDay=x.nU10Key";

			Log.e(TAG, "Gen8Desc1 Begin: " + sSqlStr);
			cursor = mDataBaseA.rawQuery(sSqlStr, null);
			cursor.moveToFirst();

			if (!cursor.isAfterLast())
			{
                ssDayDou = cursor.getString(1);
				nStrong = cursor.getInt(2);
				nAll5Yang = cursor.getInt(3);
				nAll5Yin = cursor.getInt(4);
                // nMixUp5 holds nUTotalMix and nUTotalMixUp holds nUTotalMixUp, both read from
                // aEightBasic2.
                nMixUp5 = cursor.getInt(5);
                nUTotalMixUp = cursor.getInt(6);
                nTotalYearRoot = cursor.getInt(7);
				nTotalMonthRoot = cursor.getInt(8);
				nTotalDayRoot = cursor.getInt(9);
				nTotalHourRoot = cursor.getInt(10);
				sGodYear = cursor.getString(11);
				sGodMonth = cursor.getString(12);
				sGodHour = cursor.getString(13);
                nGoldFong = cursor.getInt(14);
                nWoodFong = cursor.getInt(15);
                nWaterFong = cursor.getInt(16);
                nFireFong = cursor.getInt(17);
                nGoldGroup = cursor.getInt(18);
                nWoodGroup = cursor.getInt(19);
                nWaterGroup = cursor.getInt(20);
                nFireGroup = cursor.getInt(21);
                nAttack = cursor.getInt(22);
                nTrouble = cursor.getInt(23);
                nMix = cursor.getInt(24);
                nSelfTrouble = cursor.getInt(25);
                nHorse = cursor.getInt(26);
                nFocus = cursor.getInt(27);
                nGrave = cursor.getInt(28);
				nTotalGold = cursor.getInt(29);
				nTotalWood = cursor.getInt(30);
				nTotalWater = cursor.getInt(31);
				nTotalFire = cursor.getInt(32);
				nTotalWetSoil = cursor.getInt(33);
				nTotalDrySoil = cursor.getInt(34);
				nHelpTotal = cursor.getInt(35);
				nFortuneTotal = cursor.getInt(36);
                nAbNormal = cursor.getInt(37);

				// Threshold on the CurStrong count stored by Gen8Basic: 0 selects the first
				// phrase, and 1 to 5 select the other.
				if (nStrong<= 0)
				{
					ssDayDou = ssDayDou + " 日元,身弱";
				}
				else
				{
					ssDayDou = ssDayDou + " 日元,身強,";
				}

				// Compares the yang and yin stem counts; 3 and 1 select the first phrase, 2 and 2
				// the balanced one, and 1 and 3 the last.
				if (nAll5Yang>nAll5Yin)
				{
					ssDayDou = ssDayDou + " 陽命.";
				}
				else if(nAll5Yang==nAll5Yin)
				{
					ssDayDou = ssDayDou + " 陰陽平衡命.";
				}
				else
				{
					ssDayDou = ssDayDou + " 陰命.";
				}

				// u day mix desc
				if (nMixUp5 == 0)
				{
					sUpMixGod5 = sUpMixGod5 + " 天干無合.";
				}
				else
				{
					sUpMixGod5 = sUpMixGod5 + " 天干(有/無)合.";
				}

				// The extra phrase needs both a stem pair and at least one pair whose nMix5
				// matched a stem type; a zero pair count has already taken the first phrase above.
				if (nMixUp5>0)
				{
					if (nUTotalMixUp >= 1)
					{
						sUpMixGod5 = sUpMixGod5 + " 天干有合化.";
					}
				}

				// Each stem with at least one root adds its own phrase, and the full stop is added
				// once at the end, only if any did.
				if (nTotalYearRoot >=1)
				{
					sUpMixGod5 =  sUpMixGod5 + " 年干通根";
				}
				if (nTotalMonthRoot >=1)
				{
					sUpMixGod5 += " 月干通根";
				}
				if (nTotalDayRoot >=1)
				{
					sUpMixGod5 += " 日干通根";
				}
				if (nTotalHourRoot >=1)
				{
					sUpMixGod5 += " 時干通根";
				}

				if ((nTotalYearRoot >=1) || (nTotalMonthRoot >=1) || (nTotalDayRoot >=1)|| (nTotalHourRoot >=1))
				{
					sUpMixGod5 =  sUpMixGod5 + ".";
				}

				sGodDesc = "其十神為( " + sGodYear + ", " + sGodMonth + ", " + sGodHour + " )" ;

				// Gen8Basic2 sets at most one of these flags, so this branch normally appends a
				// single phrase; with all eight at 0 the fallback phrase is used instead.
				if ((nGoldFong >= 1) || (nWoodFong >= 1) || (nWaterFong >= 1) || (nFireFong >= 1) ||
						(nGoldGroup >= 1) || (nWoodGroup >= 1) || (nWaterGroup >= 1) || (nFireGroup >= 1))
				{
					if (nGoldFong >= 1)
					{
						sFongKey += " 地支成金方. ";
					}
					if (nWoodFong >= 1)
					{
						sFongKey += " 地支成木方. ";
					}
					if (nWaterFong >= 1)
					{
						sFongKey += " 地支成水方. ";
					}
					if (nFireFong >= 1)
					{
						sFongKey += " 地支成火方. ";
					}
					if (nGoldGroup >= 1)
					{
						sFongKey += " 地支成金局. ";
					}
					if (nWoodGroup >= 1)
					{
						sFongKey += " 地支成木局. ";
					}
					if (nWaterGroup >= 1)
					{
						sFongKey += " 地支成水局. ";
					}

					if (nFireGroup >= 1)
					{
						sFongKey += " 地支成火局. ";
					}

				}
				else
				{
					sFongKey = sFongKey + " 無方又無局.";
				}

				// Prints the attack, trouble, mix and self-trouble totals as raw counts, so the
				// doubled counting in Gen8Basic2 shows here: a two-way mix prints 2.
				sBranch += " 地支: ";
				sBranch +=  " 沖: " + nAttack + ",";

				sBranch += " 刑: " + nTrouble + ",";
				sBranch += " 合: " + nMix + ",";
				sBranch += " 自刑: " + nSelfTrouble + ".";

				sFourE += " 地支有 ";
				sFourE +=  " 四馬地: " + nHorse + ",";
				sFourE +=  " 四專地: " + nFocus + ",";
				sFourE +=  " 四墓地: " + nGrave + ".";

				// Soil is reported as the sum of the wet and dry soil totals, so five values come
				// from six columns.
				sFiveE += " 本命有 " + nTotalGold + " 金," + nTotalWood + " 木,"
						+ nTotalWater + "水," + nTotalFire + "火," + (nTotalWetSoil+nTotalDrySoil) + "土.";

				// Help and fortune are each shown with their count when at least 1, and with a
				// separate phrase when 0.
				if (nHelpTotal>= 1)
				{
					sHelpDesc +=  " 有 " + nHelpTotal + " 貴人." ;
				}
				else
				{
					sHelpDesc +=  " 無貴人." ;
				}

				if (nFortuneTotal>=1)
				{
					sHelpDesc += " 有 " + nFortuneTotal + " 祿位.";
				}
				else
				{
					sHelpDesc += " 無祿位." ;
				}

				// nAbNormal from Gen8Basic is 0 or 1; 0 or lower selects the first phrase.
				if (nAbNormal <= 0)
				{
					sHelpDesc += " 命格交易算.";
				}
				else
				{
					sHelpDesc += " 命格交難算.";
				}

				// The lines are set only here, after every phrase is built, so a failure partway
				// leaves line1 as the marker and the other lines unset.
				W8Result.setline1(ssDayDou);
				W8Result.setline2(sUpMixGod5);
				W8Result.setline3(sGodDesc);
				W8Result.setline4(sFongKey);
				W8Result.setline5(sBranch);
				W8Result.setline6(sFourE);
				W8Result.setline7(sFiveE);
				W8Result.setline8(sHelpDesc);

				cursor.moveToNext();
			}
		    cursor.close();
		    mDataBaseA.close();
			return(W8Result);
		}
		catch (Throwable t)
		{
            // Any throwable, including a failed open, is logged and not rethrown; the caller gets
            // the partly built or null result instead of an exception.
            Log.e(TAG, "Gen8Desc1", t);

			return(W8Result);
		}

	}

	/**
	 * Stores a read-write connection in mDataBase2, which close releases later.
	 */
	public boolean openDataBase() throws SQLException
	{
		mDataBase2 = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
		return mDataBase2 != null;
	}

	/**
	 * Releases mDataBase2 before the helper's own connection; copyDataBase also calls this right
	 * after the helper creates the empty file.
	 */
	@Override
	public synchronized void close()
	{
		if (mDataBase2 != null)
			mDataBase2.close();
		super.close();
	}

	/**
	 * Left empty because the tables arrive with the copied asset, not from SQL run here.
	 */
	@Override
	public void onCreate(SQLiteDatabase arg0)
	{
	}

	/**
	 * Only records that a newer DB_VERSION was seen; the file is replaced later by updateDataBase.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		if (newVersion  > oldVersion)
			mNeedUpdate = true;
	}

}
