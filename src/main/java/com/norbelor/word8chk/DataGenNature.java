/*
 * Copies a prebuilt SQLite database from the app's assets into the app's databases folder and
 * reads report text out of it. The constructor works out the folder, copies the asset if the file
 * is absent, then opens the file through the helper. Each query method opens its own connection on
 * DB_PATH + DB_NAME, joins rows into newline-separated text and closes the connection in a finally
 * block. onUpgrade only sets a flag; updateDataBase later acts on it by replacing the file with a
 * fresh copy. DB_PATH is static, so every instance shares the folder that the most recent
 * constructor computed.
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

public class DataGenNature extends SQLiteOpenHelper{
    private static final String TAG = "DatabaseHelper";
    /**
     * Every file path is built as DB_PATH + DB_NAME, so this value must end with a slash; it stays
     * empty until a constructor runs.
     */
    private static String DB_PATH = "";
    private static String DB_NAME = "word8dtl.db";
    
    private SQLiteDatabase mDataBase;
    private final Context mContext;
    /**
     * Set only by onUpgrade and cleared only by updateDataBase after a successful recopy.
     */
    private boolean mNeedUpdate = false;
    private String sTmpStr= "";
    private static final int DB_VERSION = 1;

    public DataGenNature(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        // From API 17 the data folder comes from ApplicationInfo; older devices use the fixed
        // /data/data/<package> layout.
        if (android.os.Build.VERSION.SDK_INT >= 17){
            DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        }
        else {
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";

        }
        this.mContext = context;
        // The copy must come before the helper opens the file, or the helper would open an empty
        // database instead of the shipped one.
        copyDataBase();
        // Opening through the helper compares the file's stored version with DB_VERSION, which may
        // call onCreate or onUpgrade and so set mNeedUpdate.
        this.getReadableDatabase();
    }

    /**
     * Does nothing unless onUpgrade set the flag; the file is deleted first because copyDataBase
     * skips the copy whenever the file already exists.
     */
    public void updateDataBase() throws IOException {
        if (mNeedUpdate) {
            File dbFile = new File(DB_PATH + DB_NAME);
            if (dbFile.exists()) dbFile.delete();

            copyDataBase();
            mNeedUpdate = false;
        }
    }

    /**
     * Checks only that the file exists, not that its contents are valid or current.
     */
    private boolean checkDataBase() {
        File dbFile = new File(DB_PATH + DB_NAME);
        return dbFile.exists();
    }

    // Copies the bundled database from assets when it is not yet on the device
    private void copyDataBase() {
        if (!checkDataBase()) {
            // Opening through the helper creates the databases folder that FileOutputStream needs,
            // and close releases that connection before the file is overwritten.
            this.getReadableDatabase();
            this.close();
            try {
                copyDBFile();
            } catch (IOException mIOException) {
                // The IOException becomes an Error, so callers that catch Exception or IOException
                // will not catch a failed copy.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    private void copyDBFile() throws IOException {
        InputStream mInput = mContext.getAssets().open(DB_NAME);
        OutputStream mOutput = new FileOutputStream(DB_PATH + DB_NAME);
        byte[] mBuffer = new byte[1024];
        int mLength;
        // read returns -1 at end of stream, which ends the loop; each pass writes only the bytes
        // actually read, up to 1024.
        while ((mLength = mInput.read(mBuffer)) > 0)
            mOutput.write(mBuffer, 0, mLength);
        mOutput.flush();
        mOutput.close();
        mInput.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion)
            mNeedUpdate = true;
    }

    /**
     * Empties table cWord8Rpt through a separate read-write connection; an SQLException here is
     * not caught and reaches the caller.
     */
    public void DelRptInfo()
    {
        String sQuery = "";
        SQLiteDatabase rptDB;
        Log.e(TAG,"cWord8Rpt Del3");

        rptDB = SQLiteDatabase.openDatabase(
              DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        sQuery = "Delete from cWord8Rpt";
        rptDB.execSQL(sQuery);
        rptDB.close();
    }

    /**
     * Returns the trimmed sDate of the EightMas row whose nKey is 1: "" if there is no such row,
     * the last row read if there are several, and "" on an SQLException.
     */
    public String GetDate()
    {
        String sRet = "";
        String sQuery = "";
        SQLiteDatabase arcDB = null;
        Cursor cursor;

        int nKey = 0;
        try {
            arcDB = SQLiteDatabase.openDatabase
            (
                DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY

            );

            nKey  =   1;
            sQuery = "select sDate from EightMas where nKey=" + Integer.toString(nKey);
            cursor = arcDB.rawQuery(sQuery, null);
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // body is skipped.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                sRet = cursor.getString(0).trim();
                cursor.moveToNext();
            }
            cursor.close();
        } catch (SQLException sqle) {
            sqle.printStackTrace();
            return "";
        }
        finally {
            if (arcDB != null)
            {
                // Runs on both the normal and the exception path, so the connection is closed even
                // when the catch block returns early.
                arcDB.close();
                arcDB = null;
            }
        }
        return sRet;
    }

    /**
     * Joins bW8Char20Sum to aChar20Mas on n20Key and groups by key, giving one line per key as
     * "sMain: s20CharDesc". For example, a row with sMain "A " and description " B" becomes "A:
     * B\n". Returns "" when there are no rows and "F" on an SQLException.
     */
    public String GetSumNature()
    {
        String sRet = "";
        String sTmp = "";
        String sQuery = "";
        SQLiteDatabase arcDB = null;
        Cursor cursor;

        Integer nKey = -1;
        Integer nVal = -1;
        try {
            arcDB = SQLiteDatabase.openDatabase
            (
                DB_PATH + DB_NAME, null,
                SQLiteDatabase.OPEN_READONLY

            );

          sQuery =
              "SELECT a.n20Key, b.sMain, b.s20CharDesc, Sum(a.nCount) AS nTotal";
          sQuery += " FROM bW8Char20Sum AS a, aChar20Mas AS b";
          sQuery += " WHERE a.n20Key=b.n20Key";
          sQuery += " GROUP BY a.n20Key, b.sMain, b.s20CharDesc";

          cursor = arcDB.rawQuery(sQuery, null);
          cursor.moveToFirst();
          while (!cursor.isAfterLast())
          {

            nKey = cursor.getInt(0);
            sTmp = cursor.getString(1).trim()+ ": "
                        + cursor.getString(2).trim();
            nVal = cursor.getInt(3);

            sRet += sTmp + "\n";

            cursor.moveToNext();
          }
          cursor.close();
        } catch (SQLException sqle) {
            sqle.printStackTrace();
            return "F";
        }
        finally {
            if (arcDB != null)
            {
                arcDB.close();
                arcDB = null;
            }
        }
        return sRet;
    }

    /**
     * Runs four lookups in a fixed order (up-day, 10-god, other, then 60-mix descriptions) and
     * appends their trimmed descriptions one per line. Each lookup uses DISTINCT and is ordered by
     * rule number. Any SQLException discards the text gathered so far and returns "F".
     */
    public String GetDTLNature()
    {
        String sRet = "";
        String sTmp = "";
        String sQuery = "";
        SQLiteDatabase arcDB = null;
        Cursor cursor;

        Integer nKey  = -1;
        try {

            arcDB = SQLiteDatabase.openDatabase
            (
                 DB_PATH + DB_NAME, null,
                 SQLiteDatabase.OPEN_READONLY

            );


            // Rows in bW8Char20Dtl tagged '0_UpDayDesc' are kept only if their n20Key also appears
            // in bW8Char20Sum, then matched to descriptions by nNoRule.
            sQuery =
                "select distinct a.nNoRule, c.sUDayDesc as sDesc";
            sQuery +=
                " from bW8Char20Dtl a, bW8Char20Sum b, aUpDayDesc c";
            sQuery +=
                " where a.n20Key=b.n20Key and a.sTable='0_UpDayDesc' ";

            sQuery+=
                " and a.nNoRule=c.nNoRule";
            sQuery+=
              " order by a.nNoRule";

            cursor = arcDB.rawQuery(sQuery, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                nKey = cursor.getInt(0);
                sTmp = cursor.getString(1).trim();

                sRet += sTmp + "\n";

                cursor.moveToNext();
            }
            cursor.close();

            sQuery =
                "select distinct a.nNoRule, c.s10GodDesc as sDesc";
            sQuery +=
                " from bW8Char20Dtl a, bW8Char20Sum b, aGod10Desc c";
            sQuery +=
                " where a.n20Key=b.n20Key and a.sTable='0_God10Desc' ";
            sQuery+=
                " and a.nNoRule=c.nNoRule";
            sQuery+=
                " order by a.nNoRule";
            cursor = arcDB.rawQuery(sQuery, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                nKey = cursor.getInt(0);
                sTmp = cursor.getString(1).trim();

                sRet += sTmp + "\n";

                cursor.moveToNext();
            }
            cursor.close();

            sQuery =
               "select distinct a.nNoRule, c.sDesc";
            sQuery +=
               " from bW8Char20Dtl a, bW8Char20Sum b, aDOtherDesc c";
            sQuery +=
               " where a.n20Key=b.n20Key and a.sTable='0_DOtherDesc' ";
            sQuery+=
               " and a.nNoRule=c.nNoRule";
            sQuery+=
                 " ORDER BY a.nNoRule;";

            cursor = arcDB.rawQuery(sQuery, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                nKey = cursor.getInt(0);
                sTmp = cursor.getString(1).trim();

                sRet += sTmp + "\n";

                cursor.moveToNext();
            }
            cursor.close();

            // Unlike the three queries above, this one has no join to bW8Char20Sum and matches the
            // detail rule number against aMix60Desc.nSeqNo.
            sQuery =
             "select distinct c.nSeqNo as nNoRule, c.sDesc";
            sQuery +=
             " from bW8Char20Dtl a, aMix60Desc c";
            sQuery +=
             " where a.sTable='0_Mix60Desc' ";
            sQuery+=
             " and a.nNoRule=c.nSeqNo";
            sQuery+=
             " order by a.nNoRule";

            cursor = arcDB.rawQuery(sQuery, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                nKey = cursor.getInt(0);
                sTmp = cursor.getString(1).trim();

                sRet += sTmp + "\n";

                cursor.moveToNext();
            }
            cursor.close();
        } catch (SQLException sqle) {
            sqle.printStackTrace();
            return "F";
        }
        finally {
            if (arcDB != null)
            {
                arcDB.close();
                arcDB = null;
            }
        }
        return sRet;
    }


    /**
     * Opens the file with CREATE_IF_NECESSARY and keeps the connection in mDataBase, which close()
     * later releases.
     */
    public boolean openDataBase() throws SQLException {
        mDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                SQLiteDatabase.CREATE_IF_NECESSARY);

        return mDataBase != null;
    }

    /**
     * Releases the mDataBase connection as well as the helper's own connection; copyDataBase also
     * calls this, so an open mDataBase is closed there too.
     */
    @Override
    public synchronized void close() {
        if (mDataBase != null)
            mDataBase.close();
        super.close();
    }
}
// ___ end of Class________________________________________________________
