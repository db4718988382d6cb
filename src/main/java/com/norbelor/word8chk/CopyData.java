/*
 * Keeps a prebuilt SQLite database, copied from the app assets, and runs a chain of SQL steps over
 * it that turn stored input values into report rows. The constructor copies the asset file into
 * the app's databases folder when no file is there, then opens it through SQLiteOpenHelper. The
 * work methods each open their own connection by file path. DelMain3 empties the work tables,
 * AddEightMas stores the input row and GetGenDtl reads the key values. The rule-matching Add
 * methods append rows to bW8Char20Dtl, Gen8CharSum totals those into bW8Char20Sum, and
 * GenRptResult writes cWord8Rpt from both, so these last three steps must run in that order.
 */
package com.norbelor.word8chk;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import com.norbelor.word8chk.w8class.GenDtlClass;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Extends SQLiteOpenHelper for version handling and the first open only. Almost every query
 * bypasses the helper and opens the file path directly with SQLiteDatabase.openDatabase, so each
 * call works on the file on disk rather than on a shared connection.
 */
public class CopyData extends SQLiteOpenHelper {

    /**
     * Log tag for every message in this class; all messages are logged at error level.
     */
    private static final String TAG = "DatabaseHelper";
    /**
     * Static and reassigned by every constructor call, so all instances and all path-built
     * connections use the folder of the most recently constructed helper. It stays empty until the
     * first construction, so no work method may run before one.
     */
    private static String DB_PATH = "";
    /**
     * Serves both as the asset name inside the APK and as the file name under DB_PATH; copyDBFile
     * opens the asset under exactly this name.
     */
    private static String DB_NAME = "word8dtl.db";
    /**
     * Set only by openDataBase; close() closes it before the helper's own connection.
     */
    private SQLiteDatabase mDataBase;
    private final Context mContext;
    /**
     * Raised by onUpgrade when the helper sees a newer version; updateDataBase acts on it once and
     * then clears it.
     */
    private boolean mNeedUpdate = false;

    /**
     * Version handed to SQLiteOpenHelper, which compares it with the version stored in the copied
     * file on each helper open; that comparison is what can lead to onUpgrade.
     */
    private static final int DB_VERSION = 1;

    /**
     * Scratch text for the sentence built for each pair in GenRptResult; it is overwritten per
     * pair and keeps the last sentence afterwards.
     */
    private String sTmpStr = "";

    /**
     * Constructor Takes and keeps a reference of the passed context in order to
     * access to the application assets and resources.
     */
    public CopyData(Context context) {
        // The helper is registered under DB_NAME, so its getReadableDatabase calls work on the
        // same file that copyDataBase writes.
        super(context, DB_NAME, null, DB_VERSION);
        // API level 17 and later take the data folder from ApplicationInfo; older levels build the
        // path from the package name. Both branches end in "/databases/", the folder the helper
        // itself uses.
        if (Build.VERSION.SDK_INT >= 17)
            DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        else
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";

        this.mContext = context;

        // The copy runs before the helper's open below, so the helper sees the asset's tables
        // rather than an empty database.
        copyDataBase();

        // Opening through the helper runs its version check against the copied file and calls
        // onCreate or onUpgrade as the stored version requires. This helper connection stays open
        // until close().
        this.getReadableDatabase();
    }

    /**
     * Deletes the database file and copies it again from the assets.
     */
    public void updateDataBase() throws IOException {
        // Does nothing unless onUpgrade raised the flag, so calling it on every start costs one
        // field check.
        if (mNeedUpdate) {
            // The file is deleted first because copyDataBase copies only when no file exists;
            // without the delete, the old data would stay in place.
            File dbFile = new File(DB_PATH + DB_NAME);
            if (dbFile.exists())
                dbFile.delete();

            copyDataBase();

            // Cleared only after the copy returns. A copy failure throws from copyDataBase and
            // leaves the flag set.
            mNeedUpdate = false;
        }
    }

    /**
     * Tests only that the file exists; its content and version are not examined here.
     */
    private boolean checkDataBase() {
        File dbFile = new File(DB_PATH + DB_NAME);
        return dbFile.exists();
    }

    /**
     * Copies your database from your local assets-folder to the just created
     * empty database in the system folder, from where it can be accessed and
     * handled. This is done by transferring bytestream.
     */
    private void copyDataBase() {

        // The asset is copied only when no file exists. On every later start the existing file is
        // kept, including the rows the work methods wrote.
        if (!checkDataBase()) {
            // Opening through the helper first makes it create the databases folder and an empty
            // file, so the FileOutputStream in copyDBFile has a folder to write into.
            this.getReadableDatabase();
            // Releases the helper's connection before the file is overwritten byte by byte.
            this.close();
            try {
                copyDBFile();
            } catch (IOException mIOException) {
                // The IOException is turned into an Error. An Error needs no throws clause, and it
                // makes the constructor fail instead of going on with no database.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    /**
     * Streams the asset into DB_PATH + DB_NAME through a 1024-byte buffer. FileOutputStream
     * truncates any existing file, so the result is a byte copy. For a 3000-byte asset the loop
     * writes 1024, 1024 and 952 bytes; then read returns -1 and the loop ends.
     */
    private void copyDBFile() throws IOException {
        InputStream mInput = mContext.getAssets().open(DB_NAME);
        OutputStream mOutput = new FileOutputStream(DB_PATH + DB_NAME);
        byte[] mBuffer = new byte[1024];
        int mLength;
        while ((mLength = mInput.read(mBuffer)) > 0)
            mOutput.write(mBuffer, 0, mLength);
        // The output is flushed and closed before the helper or any path-based connection reads
        // the file.
        mOutput.flush();
        mOutput.close();
        mInput.close();
    }

    /**
     * Runs one statement on a fresh read-write connection and closes that connection at once. The
     * rule-matching Add methods and both Gen methods call it to insert while they hold their own
     * read-only connection. Each insert therefore commits on its own and stays in place even if a
     * later step fails. The full statement is logged at error level.
     */
    public void RunAddSql(String sTSql) {
        SQLiteDatabase mDB = SQLiteDatabase.openDatabase(DB_PATH+DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);
        Log.e(TAG, "RunAddSql :  "+sTSql);
        mDB.execSQL(sTSql);
        mDB.close();
    }
    /**
     * Empties only EightMas, the table AddEightMas fills; the other work tables keep their rows.
     */
    public void DelEightMas() {
        SQLiteDatabase mDB = SQLiteDatabase.openDatabase(DB_PATH+DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);
        mDB.execSQL("Delete from EightMas");
        mDB.close();
    }
    /**
     * Empties six tables one after another, each on a new connection, so a rerun of the chain
     * starts from empty tables: EightMas, aEightBasic, aEightBasic2, bW8Char20Dtl, bW8Char20Sum
     * and cWord8Rpt. If one delete throws, the tables before it are already empty and the ones
     * after it are untouched.
     */
    public void DelMain3(){
        Log.e(TAG, "Gen8Basic Del EightMas");
        SQLiteDatabase mDB = SQLiteDatabase.openDatabase(DB_PATH+DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);
        mDB.execSQL("Delete from EightMas");
        mDB.close();

        Log.e(TAG, "Gen8Basic Del aEightBasic");
        mDB = SQLiteDatabase.openDatabase(DB_PATH+DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);
        mDB.execSQL("Delete from aEightBasic");
        mDB.close();

        Log.e(TAG, "Gen8Basic Del aEightBasic2");
        mDB = SQLiteDatabase.openDatabase(DB_PATH+DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);
        mDB.execSQL("Delete from aEightBasic2");
        mDB.close();

        Log.e(TAG, "Gen8Basic Del bW8Char20Dtl");
        mDB = SQLiteDatabase.openDatabase(DB_PATH+DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);
        mDB.execSQL("Delete from bW8Char20Dtl");
        mDB.close();

        Log.e(TAG, "Gen8Basic Del bW8Char20Sum");
        mDB = SQLiteDatabase.openDatabase(DB_PATH+DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);
        mDB.execSQL("Delete from bW8Char20Sum");
        mDB.close();

        Log.e(TAG, "Gen8Basic Del cWord8Rpt");
        mDB = SQLiteDatabase.openDatabase(DB_PATH+DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);
        mDB.execSQL("Delete from cWord8Rpt");
        mDB.close();
    }
    /**
     * Inserts one EightMas row with 19 values. The ten String arguments are wrapped in single
     * quotes and the Integer ones are written bare. A null Integer is concatenated as the text
     * null, which SQL stores as NULL.
     */
    public void AddEightMas(Integer nKey, String sDate, String sTime, String sUYear, String sDYear,String sUMonth, String sDMonth, String sUDay, String sDDay, String sUHour,String sDHour,Integer nUYear,Integer nDYear,Integer nUMonth,Integer nDMonth,Integer nUDay,Integer nDDay,Integer nUHour,Integer nDHour){

        SQLiteDatabase mDB = SQLiteDatabase.openDatabase(DB_PATH+DB_NAME, null,SQLiteDatabase.OPEN_READWRITE);
        String sSql="insert into EightMas (nKey, sDate, sTime, sUYear, sDYear, sUMonth, ";
        sSql = sSql + "sDMonth, sUDay, sDDay, sUHour, sDHour, nUYear, nDYear, ";
        sSql = sSql + "nUMonth, nDMonth, nUDay, nDDay, nUHour, nDHour) values (";
        // Values follow the column list above position by position; a new column has to be added
        // at the same position in both lists.
        sSql = sSql + nKey+ ",'" + sDate+ "','" + sTime+ "','" + sUYear+ "','" + sDYear+ "',";
        sSql = sSql + "'" + sUMonth+ "','" + sDMonth+ "','" + sUDay+ "','" + sDDay+ "','" + sUHour+ "',";
        sSql = sSql + "'" + sDHour+ "'," + nUYear + "," + nDYear + "," + nUMonth + "," + nDMonth + ",";
        sSql = sSql + nUDay + "," + nDDay + "," + nUHour + "," + nDHour + ")";
        mDB.execSQL(sSql);
        mDB.close();
    }

    /**
     * Reads the seven key values of row nKey 1 into a GenDtlClass. The caller can tell three
     * outcomes apart: the stored values; -1 in every field when the join returns no row; and -2 in
     * every field when the query throws SQLException.
     */
    public GenDtlClass GetGenDtl() {
        String sSql="";
        GenDtlClass mGen = new GenDtlClass();
        Integer nUDay=-1;
        Integer nDDay=-1;
        Integer nGodYear=-1;
        Integer nGodMonth=-1;
        Integer nGodHour=-1;
        Integer nAbNormal=-1;
        Integer nStrong=-1;
        try {
            SQLiteDatabase mDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
            sSql = "select a.nUDay, a.nDDay, a.nGodYear, a.nGodMonth, a.nGodHour, ";
            sSql = sSql + " a.nAbNormal, a.nStrong";
            // Because of the join with aEightBasic2, a row is found only when both tables hold
            // nKey 1. A row in aEightBasic alone gives the -1 defaults.
            sSql = sSql + " from aEightBasic a, aEightBasic2 b";
            sSql = sSql + " where a.nKey=b.nKey and a.nKey=1";   // 只要一筆
            Cursor cuTmp = mDB.rawQuery(sSql, null);
            cuTmp.moveToFirst();
            // Only the first row is read into the locals.
            if (!cuTmp.isAfterLast()) {
                nUDay = cuTmp.getInt(0);
                nDDay = cuTmp.getInt(1);
                nGodYear = cuTmp.getInt(2);
                nGodMonth = cuTmp.getInt(3);
                nGodHour = cuTmp.getInt(4);
                nAbNormal = cuTmp.getInt(5);
                nStrong = cuTmp.getInt(6);
                cuTmp.moveToNext();
            }
            cuTmp.close();
            mDB.close();

            // The setters run after the connection is closed, using the local copies.
            mGen.setUDay(nUDay);
            mGen.setDDay(nDDay);
            mGen.setGodYear(nGodYear);
            mGen.setGodMonth(nGodMonth);
            mGen.setGodHour(nGodHour);
            mGen.setAbNormal(nAbNormal);
            mGen.setStrong(nStrong);
        } catch (SQLException mSQLException) {
            mSQLException.printStackTrace();
            Log.e(TAG, "GenDtlClass:  "+ mSQLException.getMessage());
            // -2 marks a failed query, distinct from the -1 of a missing row.
            mGen.setUDay(-2);
            mGen.setDDay(-2);
            mGen.setGodYear(-2);
            mGen.setGodMonth(-2);
            mGen.setGodHour(-2);
            mGen.setAbNormal(-2);
            mGen.setStrong(-2);
        }
        return mGen;
    }

    /**
     * Takes the aUpDayDesc rules that apply to nUDay and have a linked n20Key, and appends one
     * bW8Char20Dtl row for each rule whose own SQL filter matches. A rule applies when either its
     * nUDay or its nUDay2 equals the argument. Returns "T" when every query ran and "F" after an
     * SQLException. Rows inserted before the exception stay, and only SQLException is caught.
     */
    public String AddUDayMain(Integer nUDay) {
        String sSql="";
        String sSqlTemp="";
        String sSqlDetail="";
        String sDetail20Desc="";
        Integer nDetailNoRule=-2;
        String sDetailMain="";
        Integer nDetailN20Key=-2;
        Integer nDetailN20Group=-2;
        Integer nDetailTimes=-2;
        try {
            SQLiteDatabase mDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
            sSql = "select a.nNoRule, a.nUDay, a.nUDay2, a.nMain, a.n20Key, ";
            sSql = sSql + " a.sSQLFilter, a.sUDayDesc";
            sSql = sSql + " from aUpDayDesc a where ";
            sSql = sSql + " ( a.nUDay="+nUDay+" or a.nUDay2="+nUDay+")";
            sSql = sSql + " and a.n20Key > 0";
            // Rules are handled in ascending nNoRule, so their detail rows are inserted in that
            // order.
            sSql = sSql + " order by a.nNoRule";
            Cursor cuTmp = mDB.rawQuery(sSql, null);
            cuTmp.moveToFirst();
            while (!cuTmp.isAfterLast()) {
                // sSQLFilter holds an SQL fragment that is appended verbatim after the detail
                // query's WHERE conditions. Each stored filter must therefore read as a
                // continuation of that clause, for example starting with AND, or be blank. A
                // filter that does not parse ends the whole method with "F".
                sSqlTemp= cuTmp.getString(5).trim();  // Filter
                Integer nNoRule=cuTmp.getInt(0);
                nDetailN20Key=-2;
                nDetailN20Group=-2;
                nDetailTimes=-2;

                // nAdd takes aEightBasic.nTotalDayRoot, so the weight in the detail row comes from
                // the basic table, not from the rule. The join compares aEightBasic.nUDay with the
                // rule's nUDay column only, not with nUDay2.
                sSqlDetail = "select b.nNoRule, b.n20Key, c.nGroup, a.nTotalDayRoot as nAdd, c.sMain, c.s20CharDesc";
                sSqlDetail = sSqlDetail + " from aEightBasic a, aUpDayDesc b, aChar20Mas c";
                sSqlDetail = sSqlDetail + " where a.nUDay=b.nUDay and b.n20Key=c.n20Key";
                sSqlDetail = sSqlDetail + " and b.n20Key>0";
                sSqlDetail = sSqlDetail + " and b.nNoRule="+nNoRule;
                // The filter comes last, so it can narrow the match by any column of the three
                // joined tables.
                sSqlDetail = sSqlDetail + " " + sSqlTemp;
                Cursor cuDetail = mDB.rawQuery(sSqlDetail, null);
                cuDetail.moveToFirst();
                // At most one detail row is inserted per rule, even if the filter lets several
                // through, because only the first row is read.
                if (!cuDetail.isAfterLast()) {
                    nDetailNoRule=cuDetail.getInt(0);
                    nDetailN20Key=cuDetail.getInt(1);
                    nDetailN20Group=cuDetail.getInt(2);
                    nDetailTimes=cuDetail.getInt(3);
                    sDetailMain= cuDetail.getString(4).trim();
                    sDetail20Desc= cuDetail.getString(5).trim();
                    // The '0_UpDayDesc' tag records the source table; Gen8CharSum and GenRptResult
                    // select rows by this tag.
                    sSqlDetail = " insert into bW8Char20Dtl(sTable, nNoRule, n20Key,";
                    sSqlDetail = sSqlDetail + " nGroup, nAdd, sMain, s20CharDesc) values (";
                    sSqlDetail = sSqlDetail + "'0_UpDayDesc',"+nDetailNoRule+",";
                    sSqlDetail = sSqlDetail + nDetailN20Key+","+nDetailN20Group+","+nDetailTimes+",";
                    sSqlDetail = sSqlDetail + "'"+sDetailMain+"'";
                    sSqlDetail = sSqlDetail + ",'"+sDetail20Desc+"')";
                    // The insert goes through RunAddSql's separate read-write connection while
                    // this read-only connection and both cursors are still open.
                    RunAddSql(sSqlDetail);
                    cuDetail.moveToNext();
                }
                cuDetail.close();
                cuTmp.moveToNext();
            }
            cuTmp.close();
            mDB.close();

            return "T";
        } catch (SQLException mSQLException) {
            mSQLException.printStackTrace();
            Log.e(TAG, "AddUDayMain:  "+ mSQLException.getMessage());
            return "F";
        }
    }

    /**
     * Does for the three god keys what AddUDayMain does for nUDay. Each aGod10Desc rule whose
     * n10GodKey is one of the arguments and whose n20Key is above 0 is tested three times: against
     * the year, the month and the hour key stored in aEightBasic. Each test its filter lets
     * through adds one '0_God10Desc' row, so one rule can add up to three rows. Example: with
     * nGodYear 3, nGodMonth 7 and nGodHour 3 in aEightBasic, a rule for key 3 passes the year and
     * hour tests and adds two rows, weighted by nTotalYearRoot and nTotalHourRoot.
     */
    public String AddGod20Key(Integer nGodYear,Integer nGodMonth,Integer nGodHour) {
        String sSql="";
        String sSqlTemp="";
        String sSqlDetail="";
        String sDetail20Desc="";
        Integer nDetailNoRule=-2;
        String sDetailMain="";
        Integer nDetailN20Key=-2;
        Integer nDetailN20Group=-2;
        Integer nDetailTimes=-2;

        try {
            SQLiteDatabase mDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
            sSql = "select a.nNoRule, a.n10GodKey, a.n20Key, a.nMain, a.sSQLFilter, a.s10GodDesc";
            // The arguments only pick the candidate rules. The three detail queries below compare
            // against the columns of aEightBasic, not against the arguments.
            sSql = sSql + " from aGod10Desc a where a.n10GodKey in ("+nGodYear+","+nGodMonth+","+nGodHour+")";
            sSql = sSql + " and a.n20Key > 0";
            sSql = sSql + " order by a.nNoRule";
            Cursor cuTmp = mDB.rawQuery(sSql, null);
            cuTmp.moveToFirst();
            while (!cuTmp.isAfterLast()) {
                sSqlTemp= cuTmp.getString(4).trim();  // Filter
                Integer nNoRule=cuTmp.getInt(0);
                nDetailN20Key=-2;
                nDetailN20Group=-2;
                nDetailTimes=-2;

                // Year test: matches when aEightBasic.nGodYear equals the rule's key, and takes
                // nAdd from nTotalYearRoot.
                sSqlDetail = "select  c.nNoRule, d.n20Key, d.nGroup, a.nTotalYearRoot as nAdd, d.sMain, d.s20CharDesc";
                sSqlDetail = sSqlDetail + " from aEightBasic a, aEightBasic2 b, aGod10Desc c, aChar20Mas d";
                sSqlDetail = sSqlDetail + " where a.nKey=b.nKey and a.nGodYear=c.n10GodKey";
                sSqlDetail = sSqlDetail + " and d.n20Key = c.n20Key and d.n20Key>0";
                sSqlDetail = sSqlDetail + " and c.nNoRule="+nNoRule;
                sSqlDetail = sSqlDetail + " " + sSqlTemp;

                Cursor cuDetail = mDB.rawQuery(sSqlDetail, null);
                cuDetail.moveToFirst();
                if (!cuDetail.isAfterLast()) {
                    nDetailNoRule=cuDetail.getInt(0);
                    nDetailN20Key=cuDetail.getInt(1);
                    nDetailN20Group=cuDetail.getInt(2);
                    nDetailTimes=cuDetail.getInt(3);
                    sDetailMain= cuDetail.getString(4).trim();
                    sDetail20Desc= cuDetail.getString(5).trim();

                    sSqlDetail = " insert into bW8Char20Dtl(sTable, nNoRule, n20Key,";
                    sSqlDetail = sSqlDetail + " nGroup, nAdd, sMain, s20CharDesc) values (";
                    sSqlDetail = sSqlDetail + "'0_God10Desc',"+nDetailNoRule+",";
                    sSqlDetail = sSqlDetail + nDetailN20Key+","+nDetailN20Group+","+nDetailTimes+",";
                    sSqlDetail = sSqlDetail + "'"+sDetailMain+"'";
                    sSqlDetail = sSqlDetail + ",'"+sDetail20Desc+"')";
                    RunAddSql(sSqlDetail);
                    cuDetail.moveToNext();
                }
                cuDetail.close();

                // The three tests are independent; a match in one does not skip the others.
                nDetailN20Key=-2;
                nDetailN20Group=-2;
                nDetailTimes=-2;

                // Month test: same shape, matching nGodMonth and weighting by nTotalMonthRoot.
                sSqlDetail = "select  c.nNoRule, d.n20Key, d.nGroup,a.nTotalMonthRoot as nAdd, d.sMain, d.s20CharDesc";
                sSqlDetail = sSqlDetail + " from aEightBasic a, aEightBasic2 b,aGod10Desc c, aChar20Mas d";
                sSqlDetail = sSqlDetail + " where a.nKey=b.nKey and a.nGodMonth=c.n10GodKey";
                sSqlDetail = sSqlDetail + " and c.n20Key = d.n20Key and d.n20Key>0";
                sSqlDetail = sSqlDetail + " and c.nNoRule="+nNoRule;
                sSqlDetail = sSqlDetail + " " + sSqlTemp;
                cuDetail = mDB.rawQuery(sSqlDetail, null);
                cuDetail.moveToFirst();
                if (!cuDetail.isAfterLast()) {
                    nDetailNoRule=cuDetail.getInt(0);
                    nDetailN20Key=cuDetail.getInt(1);
                    nDetailN20Group=cuDetail.getInt(2);
                    nDetailTimes=cuDetail.getInt(3);
                    sDetailMain= cuDetail.getString(4).trim();
                    sDetail20Desc= cuDetail.getString(5).trim();

                    sSqlDetail = " insert into bW8Char20Dtl(sTable, nNoRule, n20Key,";
                    sSqlDetail = sSqlDetail + " nGroup, nAdd, sMain, s20CharDesc) values (";
                    sSqlDetail = sSqlDetail + "'0_God10Desc',"+nDetailNoRule+",";
                    sSqlDetail = sSqlDetail + nDetailN20Key+","+nDetailN20Group+","+nDetailTimes+",";
                    sSqlDetail = sSqlDetail + "'"+sDetailMain+"'";
                    sSqlDetail = sSqlDetail + ",'"+sDetail20Desc+"')";
                    RunAddSql(sSqlDetail);
                    cuDetail.moveToNext();
                }
                cuDetail.close();

                nDetailN20Key=-2;
                nDetailN20Group=-2;
                nDetailTimes=-2;
                // Hour test: matching nGodHour and weighting by nTotalHourRoot.
                sSqlDetail = "select  c.nNoRule, d.n20Key, d.nGroup, a.nTotalHourRoot as nAdd, d.sMain, d.s20CharDesc";
                sSqlDetail = sSqlDetail + " from aEightBasic a, aEightBasic2 b, aGod10Desc c, aChar20Mas d";
                sSqlDetail = sSqlDetail + " where a.nKey=b.nKey and a.nGodHour=c.n10GodKey";
                sSqlDetail = sSqlDetail + " and c.n20Key = d.n20Key and d.n20Key>0";
                sSqlDetail = sSqlDetail + " and c.nNoRule="+nNoRule;
                sSqlDetail = sSqlDetail + " " + sSqlTemp;

                cuDetail = mDB.rawQuery(sSqlDetail, null);
                cuDetail.moveToFirst();
                if (!cuDetail.isAfterLast()) {
                    nDetailNoRule=cuDetail.getInt(0);
                    nDetailN20Key=cuDetail.getInt(1);
                    nDetailN20Group=cuDetail.getInt(2);
                    nDetailTimes=cuDetail.getInt(3);
                    sDetailMain= cuDetail.getString(4).trim();
                    sDetail20Desc= cuDetail.getString(5).trim();

                    sSqlDetail = " insert into bW8Char20Dtl(sTable, nNoRule, n20Key,";
                    sSqlDetail = sSqlDetail + " nGroup, nAdd, sMain, s20CharDesc) values (";
                    sSqlDetail = sSqlDetail + "'0_God10Desc',"+nDetailNoRule+",";
                    sSqlDetail = sSqlDetail + nDetailN20Key+","+nDetailN20Group+","+nDetailTimes+",";
                    sSqlDetail = sSqlDetail + "'"+sDetailMain+"'";
                    sSqlDetail = sSqlDetail + ",'"+sDetail20Desc+"')";
                    RunAddSql(sSqlDetail);
                    cuDetail.moveToNext();
                }
                cuDetail.close();

                cuTmp.moveToNext();
            }
            cuTmp.close();
            mDB.close();

            return "T";
        } catch (SQLException mSQLException) {
            mSQLException.printStackTrace();
            Log.e(TAG, "AddGod20Key:  "+ mSQLException.getMessage());
            return "F";
        }
    }

    /**
     * Tests every aDOtherDesc rule with n20Key above 0 and takes no argument. Whether a rule
     * applies depends only on its stored filter against aEightBasic and aEightBasic2. Each
     * matching rule adds one '0_DOtherDesc' row.
     */
    public String AddDOtherKey20() {
        String sSql="";
        String sSqlTemp="";
        String sSqlDetail="";
        String sDetail20Desc="";
        Integer nDetailNoRule=-2;
        String sDetailMain="";
        Integer nDetailN20Key=-2;
        Integer nDetailN20Group=-2;
        Integer nDetailTimes=-2;
        try {
            SQLiteDatabase mDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
            sSql = "select a.nNoRule, a.nOtherGroup, a.n20Key, a.sD4Name, ";
            sSql = sSql + " a.sSQLFilter, a.sDesc";
            sSql = sSql + " from aDOtherDesc a where a.n20Key > 0";
            sSql = sSql + " order by a.nNoRule";
            Cursor cuTmp = mDB.rawQuery(sSql, null);
            cuTmp.moveToFirst();
            while (!cuTmp.isAfterLast()) {
                sSqlTemp= cuTmp.getString(4).trim();  // Filter
                Integer nNoRule=cuTmp.getInt(0);
                nDetailN20Key=-2;
                nDetailN20Group=-2;
                nDetailTimes=-2;

                // nAdd is the constant 1 here, unlike the UpDay and God10 paths, which take it
                // from aEightBasic. This is what lets these rows pass the nAdd=1 conditions in
                // Gen8CharSum and GenRptResult.
                sSqlDetail = "select c.nNoRule, c.n20Key, d.nGroup, 1 as nAdd, d.sMain, d.s20CharDesc";
                sSqlDetail = sSqlDetail + " from aEightBasic a, aEightBasic2 b, aDOtherDesc c, aChar20Mas d";
                // aEightBasic and aEightBasic2 are joined only on nKey, with nothing tying them to
                // the rule, so the appended filter is the only test. A blank filter matches
                // whenever both tables share a key.
                sSqlDetail = sSqlDetail + " where a.nKey=b.nKey and c.nNoRule="+nNoRule;
                sSqlDetail = sSqlDetail + " and c.n20Key=d.n20Key";
                sSqlDetail = sSqlDetail + " " + sSqlTemp;
                sSqlDetail = sSqlDetail + " order by c.nNoRule";
                Cursor cuDetail = mDB.rawQuery(sSqlDetail, null);
                cuDetail.moveToFirst();
                if (!cuDetail.isAfterLast()) {
                    nDetailNoRule=cuDetail.getInt(0);
                    nDetailN20Key=cuDetail.getInt(1);
                    nDetailN20Group=cuDetail.getInt(2);
                    nDetailTimes=cuDetail.getInt(3);
                    sDetailMain= cuDetail.getString(4).trim();
                    sDetail20Desc= cuDetail.getString(5).trim();
                    sSqlDetail = " insert into bW8Char20Dtl(sTable, nNoRule, n20Key,";
                    sSqlDetail = sSqlDetail + " nGroup, nAdd, sMain, s20CharDesc) values (";
                    sSqlDetail = sSqlDetail + "'0_DOtherDesc',"+nDetailNoRule+",";
                    sSqlDetail = sSqlDetail + nDetailN20Key+","+nDetailN20Group+","+nDetailTimes+",";
                    sSqlDetail = sSqlDetail + "'"+sDetailMain+"'";
                    sSqlDetail = sSqlDetail + ",'"+sDetail20Desc+"')";
                    RunAddSql(sSqlDetail);
                    cuDetail.moveToNext();
                }
                cuDetail.close();
                cuTmp.moveToNext();
            }
            cuTmp.close();
            mDB.close();

            return "T";
        } catch (SQLException mSQLException) {
            mSQLException.printStackTrace();
            Log.e(TAG, "AddUDayMain:  "+ mSQLException.getMessage());
            return "F";
        }
    }
    /**
     * Counterpart of AddUDayMain for rules with n20Key 0, which have no aChar20Mas entry; between
     * them, the two methods cover rules with n20Key 0 and above. nAdd still comes from
     * nTotalDayRoot.
     */
    public String AddUDay20Key0(Integer nUDay) {
        String sSql="";
        String sSqlTemp="";
        String sSqlDetail="";
        String sDetail20Desc="";
        Integer nDetailNoRule=-2;
        String sDetailMain="";
        Integer nDetailN20Key=-2;
        Integer nDetailN20Group=-2;
        Integer nDetailTimes=-2;
        try {
            SQLiteDatabase mDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
            sSql = "select a.nNoRule, a.nUDay, a.nUDay2, a.nMain, a.n20Key, ";
            sSql = sSql + " a.sSQLFilter, a.sUDayDesc";
            sSql = sSql + " from aUpDayDesc a where ";
            sSql = sSql + " ( a.nUDay="+nUDay+" or a.nUDay2="+nUDay+")";
            sSql = sSql + " and a.n20Key =0";
            sSql = sSql + " order by a.nNoRule";
            Cursor cuTmp = mDB.rawQuery(sSql, null);
            cuTmp.moveToFirst();
            while (!cuTmp.isAfterLast()) {
                sSqlTemp= cuTmp.getString(5).trim();  // Filter
                Integer nNoRule=cuTmp.getInt(0);
                nDetailN20Key=-2;
                nDetailN20Group=-2;
                nDetailTimes=-2;

                // With no aChar20Mas join, the group and text columns come from literals, so all
                // these rows carry nGroup 0 and the text '0' for sMain and s20CharDesc.
                sSqlDetail = "select b.nNoRule, b.n20Key, 0 as nGroup, a.nTotalDayRoot as nAdd, '0' as sMain, '0' as s20CharDesc";
                sSqlDetail = sSqlDetail + " from aEightBasic a, aUpDayDesc b";
                sSqlDetail = sSqlDetail + " where a.nUDay=b.nUDay and b.n20Key=0";

                sSqlDetail = sSqlDetail + " and b.nNoRule="+nNoRule;
                sSqlDetail = sSqlDetail + " " + sSqlTemp;
                Cursor cuDetail = mDB.rawQuery(sSqlDetail, null);
                cuDetail.moveToFirst();
                if (!cuDetail.isAfterLast()) {
                    nDetailNoRule=cuDetail.getInt(0);
                    nDetailN20Key=cuDetail.getInt(1);
                    nDetailN20Group=cuDetail.getInt(2);
                    nDetailTimes=cuDetail.getInt(3);
                    sDetailMain= cuDetail.getString(4).trim();
                    sDetail20Desc= cuDetail.getString(5).trim();
                    sSqlDetail = " insert into bW8Char20Dtl(sTable, nNoRule, n20Key,";
                    sSqlDetail = sSqlDetail + " nGroup, nAdd, sMain, s20CharDesc) values (";
                    sSqlDetail = sSqlDetail + "'0_UpDayDesc',"+nDetailNoRule+",";
                    sSqlDetail = sSqlDetail + nDetailN20Key+","+nDetailN20Group+","+nDetailTimes+",";
                    sSqlDetail = sSqlDetail + "'"+sDetailMain+"'";
                    sSqlDetail = sSqlDetail + ",'"+sDetail20Desc+"')";
                    RunAddSql(sSqlDetail);
                    cuDetail.moveToNext();
                }
                cuDetail.close();
                cuTmp.moveToNext();
            }
            cuTmp.close();
            mDB.close();
            return "T";
        } catch (SQLException mSQLException) {
            mSQLException.printStackTrace();
            Log.e(TAG, "AddUDayMain:  "+ mSQLException.getMessage());
            return "F";
        }
    }

    /**
     * Counterpart of AddGod20Key for rules with n20Key 0, with the same three year, month and hour
     * tests. Each test also requires the aEightBasic column to equal the matching argument. For
     * example, the year test passes only when aEightBasic.nGodYear equals nGodYear. Rows carry
     * nGroup 0 and '0' texts.
     */
    public String AddGod20Key0(Integer nGodYear,Integer nGodMonth,Integer nGodHour) {
        String sSql="";
        String sSqlTemp="";
        String sSqlDetail="";
        String sDetail20Desc="";
        Integer nDetailNoRule=-2;
        String sDetailMain="";
        Integer nDetailN20Key=-2;
        Integer nDetailN20Group=-2;
        Integer nDetailTimes=-2;
        try {
            SQLiteDatabase mDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
            sSql = "select a.nNoRule, a.n10GodKey, a.n20Key, a.nMain, a.sSQLFilter, a.s10GodDesc";
            sSql = sSql + " from aGod10Desc a where a.n10GodKey in ("+nGodYear+","+nGodMonth+","+nGodHour+")";
            sSql = sSql + " and a.n20Key = 0";
            sSql = sSql + " order by a.nNoRule";
            Cursor cuTmp = mDB.rawQuery(sSql, null);
            cuTmp.moveToFirst();
            while (!cuTmp.isAfterLast()) {
                sSqlTemp= cuTmp.getString(4).trim();  // Filter
                Integer nNoRule=cuTmp.getInt(0);
                nDetailN20Key=-2;
                nDetailN20Group=-2;
                nDetailTimes=-2;

                sSqlDetail = "select  c.nNoRule, c.n20Key, 0 as nGroup, a.nTotalYearRoot as nAdd, '0' as sMain, '0' as s20CharDesc";
                sSqlDetail = sSqlDetail + " from aEightBasic a, aEightBasic2 b, aGod10Desc c";
                sSqlDetail = sSqlDetail + " where a.nKey=b.nKey and a.nGodYear=c.n10GodKey";
                // This condition ties the year test to the argument as well as to the stored
                // column; the month and hour tests below do the same.
                sSqlDetail = sSqlDetail + " and c.n20Key=0 and a.nGodYear =" + nGodYear;
                sSqlDetail = sSqlDetail + " and c.nNoRule="+nNoRule;
                sSqlDetail = sSqlDetail + " " + sSqlTemp;

                Cursor cuDetail = mDB.rawQuery(sSqlDetail, null);
                cuDetail.moveToFirst();
                if (!cuDetail.isAfterLast()) {
                    nDetailNoRule=cuDetail.getInt(0);
                    nDetailN20Key=cuDetail.getInt(1);
                    nDetailN20Group=cuDetail.getInt(2);
                    nDetailTimes=cuDetail.getInt(3);
                    sDetailMain= cuDetail.getString(4).trim();
                    sDetail20Desc= cuDetail.getString(5).trim();

                    sSqlDetail = " insert into bW8Char20Dtl(sTable, nNoRule, n20Key,";
                    sSqlDetail = sSqlDetail + " nGroup, nAdd, sMain, s20CharDesc) values (";
                    sSqlDetail = sSqlDetail + "'0_God10Desc',"+nDetailNoRule+",";
                    sSqlDetail = sSqlDetail + nDetailN20Key+","+nDetailN20Group+","+nDetailTimes+",";
                    sSqlDetail = sSqlDetail + "'"+sDetailMain+"'";
                    sSqlDetail = sSqlDetail + ",'"+sDetail20Desc+"')";
                    RunAddSql(sSqlDetail);
                    cuDetail.moveToNext();
                }
                cuDetail.close();
                nDetailN20Key=-2;
                nDetailN20Group=-2;
                nDetailTimes=-2;

                sSqlDetail = "select  c.nNoRule, c.n20Key, 0 as nGroup,a.nTotalMonthRoot as nAdd, '0' as sMain, '0' as s20CharDesc";
                sSqlDetail = sSqlDetail + " from aEightBasic a, aEightBasic2 b, aGod10Desc c";
                sSqlDetail = sSqlDetail + " where a.nKey=b.nKey and a.nGodMonth= c.n10GodKey";
                sSqlDetail = sSqlDetail + " and c.n20Key =0 and a.nGodMonth=" + nGodMonth;
                sSqlDetail = sSqlDetail + " and c.nNoRule="+nNoRule;
                sSqlDetail = sSqlDetail + " " + sSqlTemp;
                cuDetail = mDB.rawQuery(sSqlDetail, null);
                cuDetail.moveToFirst();
                if (!cuDetail.isAfterLast()) {
                    nDetailNoRule=cuDetail.getInt(0);
                    nDetailN20Key=cuDetail.getInt(1);
                    nDetailN20Group=cuDetail.getInt(2);
                    nDetailTimes=cuDetail.getInt(3);
                    sDetailMain= cuDetail.getString(4).trim();
                    sDetail20Desc= cuDetail.getString(5).trim();

                    sSqlDetail = " insert into bW8Char20Dtl(sTable, nNoRule, n20Key,";
                    sSqlDetail = sSqlDetail + " nGroup, nAdd, sMain, s20CharDesc) values (";
                    sSqlDetail = sSqlDetail + "'0_God10Desc',"+nDetailNoRule+",";
                    sSqlDetail = sSqlDetail + nDetailN20Key+","+nDetailN20Group+","+nDetailTimes+",";
                    sSqlDetail = sSqlDetail + "'"+sDetailMain+"'";
                    sSqlDetail = sSqlDetail + ",'"+sDetail20Desc+"')";
                    RunAddSql(sSqlDetail);
                    cuDetail.moveToNext();
                }
                cuDetail.close();

                nDetailN20Key=-2;
                nDetailN20Group=-2;
                nDetailTimes=-2;

                sSqlDetail = "select  c.nNoRule, c.n20Key, 0 as nGroup, a.nTotalHourRoot as nAdd, '0' as sMain, '0' as s20CharDesc";
                sSqlDetail = sSqlDetail + " from aEightBasic a, aEightBasic2 b, aGod10Desc c";
                sSqlDetail = sSqlDetail + " where a.nKey=b.nKey and a.nGodHour=c.n10GodKey";
                sSqlDetail = sSqlDetail + " and c.n20Key = 0 and a.nGodHour = " + nGodHour;
                sSqlDetail = sSqlDetail + " and c.nNoRule="+nNoRule;
                sSqlDetail = sSqlDetail + " " + sSqlTemp;

                cuDetail = mDB.rawQuery(sSqlDetail, null);
                cuDetail.moveToFirst();
                if (!cuDetail.isAfterLast()) {
                    nDetailNoRule=cuDetail.getInt(0);
                    nDetailN20Key=cuDetail.getInt(1);
                    nDetailN20Group=cuDetail.getInt(2);
                    nDetailTimes=cuDetail.getInt(3);
                    sDetailMain= cuDetail.getString(4).trim();
                    sDetail20Desc= cuDetail.getString(5).trim();

                    sSqlDetail = " insert into bW8Char20Dtl(sTable, nNoRule, n20Key,";
                    sSqlDetail = sSqlDetail + " nGroup, nAdd, sMain, s20CharDesc) values (";
                    sSqlDetail = sSqlDetail + "'0_God10Desc',"+nDetailNoRule+",";
                    sSqlDetail = sSqlDetail + nDetailN20Key+","+nDetailN20Group+","+nDetailTimes+",";
                    sSqlDetail = sSqlDetail + "'"+sDetailMain+"'";
                    sSqlDetail = sSqlDetail + ",'"+sDetail20Desc+"')";
                    RunAddSql(sSqlDetail);
                    cuDetail.moveToNext();
                }
                cuDetail.close();

                cuTmp.moveToNext();
            }
            cuTmp.close();
            mDB.close();
            return "T";
        } catch (SQLException mSQLException) {
            mSQLException.printStackTrace();
            Log.e(TAG, "AddGod20Key:  "+ mSQLException.getMessage());
            return "F";
        }
    }

    /**
     * Counterpart of AddDOtherKey20 for rules with n20Key 0: no aChar20Mas join, nAdd 1, nGroup 0
     * and '0' texts. GenRptResult later prints these rows because their nAdd is 1.
     */
    public String AddDOther20Key0() {
        String sSql="";
        String sSqlTemp="";
        String sSqlDetail="";
        String sDetail20Desc="";
        Integer nDetailNoRule=-2;
        String sDetailMain="";
        Integer nDetailN20Key=-2;
        Integer nDetailN20Group=-2;
        Integer nDetailTimes=-2;
        try {
            SQLiteDatabase mDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
            sSql = "select a.nNoRule, a.nOtherGroup, a.n20Key, a.sD4Name, ";
            sSql = sSql + " a.sSQLFilter, a.sDesc";
            sSql = sSql + " from aDOtherDesc a where a.n20Key=0";
            sSql = sSql + " order by a.nNoRule";
            Cursor cuTmp = mDB.rawQuery(sSql, null);
            cuTmp.moveToFirst();
            while (!cuTmp.isAfterLast()) {
                sSqlTemp= cuTmp.getString(4).trim();  // Filter
                Integer nNoRule=cuTmp.getInt(0);
                nDetailN20Key=-2;
                nDetailN20Group=-2;
                nDetailTimes=-2;
                sSqlDetail = "select c.nNoRule, c.n20Key, 0 as nGroup, 1 as nAdd, '0' as sMain, '0' as s20CharDesc";
                sSqlDetail = sSqlDetail + " from aEightBasic a, aEightBasic2 b, aDOtherDesc c";
                sSqlDetail = sSqlDetail + " where a.nKey=b.nKey and c.nNoRule="+nNoRule;
                sSqlDetail = sSqlDetail + " and c.n20Key=0";
                sSqlDetail = sSqlDetail + " " + sSqlTemp;
                sSqlDetail = sSqlDetail + " order by c.nNoRule";
                Cursor cuDetail = mDB.rawQuery(sSqlDetail, null);
                cuDetail.moveToFirst();
                if (!cuDetail.isAfterLast()) {
                    nDetailNoRule=cuDetail.getInt(0);
                    nDetailN20Key=cuDetail.getInt(1);
                    nDetailN20Group=cuDetail.getInt(2);
                    nDetailTimes=cuDetail.getInt(3);
                    sDetailMain= cuDetail.getString(4).trim();
                    sDetail20Desc= cuDetail.getString(5).trim();
                    sSqlDetail = " insert into bW8Char20Dtl(sTable, nNoRule, n20Key,";
                    sSqlDetail = sSqlDetail + " nGroup, nAdd, sMain, s20CharDesc) values (";
                    sSqlDetail = sSqlDetail + "'0_DOtherDesc',"+nDetailNoRule+",";
                    sSqlDetail = sSqlDetail + nDetailN20Key+","+nDetailN20Group+","+nDetailTimes+",";
                    sSqlDetail = sSqlDetail + "'"+sDetailMain+"'";
                    sSqlDetail = sSqlDetail + ",'"+sDetail20Desc+"')";
                    RunAddSql(sSqlDetail);
                    cuDetail.moveToNext();
                }
                cuDetail.close();
                cuTmp.moveToNext();
            }
            cuTmp.close();
            mDB.close();

            return "T";
        } catch (SQLException mSQLException) {
            mSQLException.printStackTrace();
            Log.e(TAG, "AddUDayMain:  "+ mSQLException.getMessage());
            return "F";
        }
    }


    /**
     * Copies the aMix60Desc entries with n20Key 0 for the given upper and lower key pair into
     * bW8Char20Dtl, choosing by each entry's nStrong and by nKey20. An entry with nStrong -1 is
     * always written. nStrong 0 is written only when nKey20 is 0, and nStrong 1 only when nKey20
     * is 1 or more; any other nStrong is skipped. Example: with nKey20 2, entries with nStrong -1
     * and 1 are written and those with 0 are not. No per-rule filter query runs here.
     */
    public String Add60Mix20Key0(Integer nUpKey,Integer nDownKey,Integer nKey20) {
        String sSql="";
        String sSqlDetail="";
        Integer nDetailNoRule=-2;
        Integer nDetailN20Key=-2;
        Integer nDetailStrong = -2;
        Integer nDetailN20Group=-2;
        Integer nDetailTimes=-2;
        String sDetail20Desc="";
        String sDetailMain="";
        try {
            SQLiteDatabase mDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
            sSql = "select a.n60Key, a.nUpKey, a.nDownKey, a.n20Key, a.nStrong, ";
            sSql = sSql + " a.nSeqNo, a.sDesc";
            sSql = sSql + " from aMix60Desc a";
            sSql = sSql + " where a.nUpKey="+nUpKey+" and a.nDownKey= " + nDownKey;
            // nStrong>=-1 drops entries below -1 in SQL; the branch chain below decides among the
            // rest.
            sSql = sSql + " and a.n20Key=0 and a.nStrong>=-1";
            sSql = sSql + " order by a.n60Key, a.nSeqNo";
            Cursor cuTmp = mDB.rawQuery(sSql, null);
            cuTmp.moveToFirst();
            while (!cuTmp.isAfterLast()) {
                // nNoRule is filled with nSeqNo, not n60Key. GenRptResult joins back on
                // a.nNoRule=b.nSeqNo, so the two must stay in step.
                nDetailNoRule=cuTmp.getInt(5);
                nDetailN20Key=cuTmp.getInt(3);
                nDetailStrong = cuTmp.getInt(4);
                // Fixed values for these rows: nGroup -1, nAdd 1, sMain '-1' and description '0',
                // since no aChar20Mas row is joined.
                nDetailN20Group=-1;
                nDetailTimes=1;
                sDetailMain="-1";
                sDetail20Desc="0";
                if (nDetailStrong==-1)
                {
                    sSqlDetail = " insert into bW8Char20Dtl(sTable, nNoRule, n20Key,";
                    sSqlDetail = sSqlDetail + " nGroup, nAdd, sMain, s20CharDesc) values (";
                    sSqlDetail = sSqlDetail + "'0_Mix60Desc',"+nDetailNoRule+",";
                    sSqlDetail = sSqlDetail + nDetailN20Key+","+nDetailN20Group+","+nDetailTimes+",";
                    sSqlDetail = sSqlDetail + "'"+sDetailMain+"'";
                    sSqlDetail = sSqlDetail + ",'"+sDetail20Desc+"')";
                    RunAddSql(sSqlDetail);
                }
                else if (nDetailStrong==0 && (nKey20==0) ) {
                    sSqlDetail = " insert into bW8Char20Dtl(sTable, nNoRule, n20Key,";
                    sSqlDetail = sSqlDetail + " nGroup, nAdd, sMain, s20CharDesc) values (";
                    sSqlDetail = sSqlDetail + "'0_Mix60Desc',"+nDetailNoRule+",";
                    sSqlDetail = sSqlDetail + nDetailN20Key+","+nDetailN20Group+","+nDetailTimes+",";
                    sSqlDetail = sSqlDetail + "'"+sDetailMain+"'";
                    sSqlDetail = sSqlDetail + ",'"+sDetail20Desc+"')";
                    RunAddSql(sSqlDetail);
                }
                else if (nDetailStrong==1 && (nKey20>=1) ) {
                    sSqlDetail = " insert into bW8Char20Dtl(sTable, nNoRule, n20Key,";
                    sSqlDetail = sSqlDetail + " nGroup, nAdd, sMain, s20CharDesc) values (";
                    sSqlDetail = sSqlDetail + "'0_Mix60Desc',"+nDetailNoRule+",";
                    sSqlDetail = sSqlDetail + nDetailN20Key+","+nDetailN20Group+","+nDetailTimes+",";
                    sSqlDetail = sSqlDetail + "'"+sDetailMain+"'";
                    sSqlDetail = sSqlDetail + ",'"+sDetail20Desc+"')";
                    RunAddSql(sSqlDetail);
                }
                cuTmp.moveToNext();
            }
            cuTmp.close();
            mDB.close();

            return "T";
        } catch (SQLException mSQLException) {
            mSQLException.printStackTrace();
            Log.e(TAG, "AddUDayMain:  "+ mSQLException.getMessage());
            return "F";
        }
    }


    /**
     * Same selection as Add60Mix20Key0, but for entries with n20Key above 0, joined to aChar20Mas
     * so that nGroup, sMain and s20CharDesc come from the linked entry. The SQL sets no nStrong
     * bound, so every nStrong value reaches the branch chain, where only -1, 0 and 1 can lead to
     * an insert.
     */
    public String Add60Mix20Key(Integer nUpKey,Integer nDownKey,Integer nKey20) {
        String sSql="";
        String sSqlDetail="";
        Integer nDetailNoRule=-2;
        Integer nDetailN20Key=-2;
        Integer nDetailStrong = -2;
        Integer nDetailN20Group=-2;
        Integer nDetailTimes=-2;
        String sDetail20Desc="";
        String sDetailMain="";
        try {
            SQLiteDatabase mDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
            sSql = "select a.n60Key, a.nUpKey, a.nDownKey, a.n20Key, a.nStrong, ";
            sSql = sSql + " b.nGroup, b.sMain, b.s20CharDesc, ";
            sSql = sSql + " a.nSeqNo, a.sDesc";
            sSql = sSql + " from aMix60Desc a, aChar20Mas b";
            sSql = sSql + " where a.n20Key = b.n20Key";
            sSql = sSql + " and a.nUpKey="+nUpKey+" and a.nDownKey= " + nDownKey;
            sSql = sSql + " and a.n20Key > 0";
            sSql = sSql + " order by a.n60Key, a.nSeqNo";
            Cursor cuTmp = mDB.rawQuery(sSql, null);
            cuTmp.moveToFirst();
            while (!cuTmp.isAfterLast()) {
                // Column 8 is nSeqNo, stored as nNoRule as in Add60Mix20Key0.
                nDetailNoRule=cuTmp.getInt(8);
                nDetailN20Key=cuTmp.getInt(3);
                nDetailStrong = cuTmp.getInt(4);
                nDetailN20Group=cuTmp.getInt(5);
                nDetailTimes=1;
                // These texts are used without trim, unlike in the rule-based methods.
                sDetailMain= cuTmp.getString(6);  // sMain
                sDetail20Desc= cuTmp.getString(7);  //s20CharDesc

                if (nDetailStrong==-1)
                {
                    sSqlDetail = " insert into bW8Char20Dtl(sTable, nNoRule, n20Key,";
                    sSqlDetail = sSqlDetail + " nGroup, nAdd, sMain, s20CharDesc) values (";
                    sSqlDetail = sSqlDetail + "'0_Mix60Desc',"+nDetailNoRule+",";
                    sSqlDetail = sSqlDetail + nDetailN20Key+","+nDetailN20Group+","+nDetailTimes+",";
                    sSqlDetail = sSqlDetail + "'"+sDetailMain+"'";
                    sSqlDetail = sSqlDetail + ",'"+sDetail20Desc+"')";
                    RunAddSql(sSqlDetail);
                }
                else if (nDetailStrong==0 && (nKey20==0) ) {
                    sSqlDetail = " insert into bW8Char20Dtl(sTable, nNoRule, n20Key,";
                    sSqlDetail = sSqlDetail + " nGroup, nAdd, sMain, s20CharDesc) values (";
                    sSqlDetail = sSqlDetail + "'0_Mix60Desc',"+nDetailNoRule+",";
                    sSqlDetail = sSqlDetail + nDetailN20Key+","+nDetailN20Group+","+nDetailTimes+",";
                    sSqlDetail = sSqlDetail + "'"+sDetailMain+"'";
                    sSqlDetail = sSqlDetail + ",'"+sDetail20Desc+"')";
                    RunAddSql(sSqlDetail);
                }
                else if (nDetailStrong==1 && (nKey20>=1) ) {
                    sSqlDetail = " insert into bW8Char20Dtl(sTable, nNoRule, n20Key,";
                    sSqlDetail = sSqlDetail + " nGroup, nAdd, sMain, s20CharDesc) values (";
                    sSqlDetail = sSqlDetail + "'0_Mix60Desc',"+nDetailNoRule+",";
                    sSqlDetail = sSqlDetail + nDetailN20Key+","+nDetailN20Group+","+nDetailTimes+",";
                    sSqlDetail = sSqlDetail + "'"+sDetailMain+"'";
                    sSqlDetail = sSqlDetail + ",'"+sDetail20Desc+"')";
                    RunAddSql(sSqlDetail);
                }
                cuTmp.moveToNext();
            }
            cuTmp.close();
            mDB.close();

            return "T";
        } catch (SQLException mSQLException) {
            mSQLException.printStackTrace();
            Log.e(TAG, "AddUDayMain:  "+ mSQLException.getMessage());
            return "F";
        }
    }


    /**
     * Builds bW8Char20Sum from bW8Char20Dtl in two passes. The first pass counts detail rows per
     * n20Key, nGroup, nAdd and sMain, keeps the groups with nAdd 1 seen at least three times, and
     * writes them with nShowOrder 1 and their count. The second pass adds, with nShowOrder 2 and
     * count 1, each distinct UpDay detail row whose n20Key got no nShowOrder 1 row. Returns "T" or
     * "F" as the Add methods do.
     */
    public String Gen8CharSum(){

        String sSql="";

        Integer n20Key=-1;
        Integer nGroup=-1;
        Integer nAdd=-1;
        Integer nCount=-1;
        try {
            SQLiteDatabase mDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
            sSql = "select x.n20Key, x.nGroup, x.nAdd, x.nCount";
            sSql = sSql + " from (";
            sSql = sSql + " select a.n20Key, a.nGroup, a.nAdd, count(*) as nCount";
            sSql = sSql + " from bW8Char20Dtl a";
            // sMain is part of the grouping but not of the output. Rows of one key with different
            // sMain texts are counted separately and can give two summary rows for the same
            // n20Key.
            sSql = sSql + " group by a.n20Key, a.nGroup, a.nAdd, a.sMain) x";
            // Only rows with nAdd exactly 1 count, so UpDay and God10 rows whose root total is
            // another value never reach this pass. Example: three DOther rows for n20Key 12 and
            // nGroup 4 with the same sMain give one summary row (1, 12, 4, 1, 3); two such rows
            // give none.
            sSql = sSql + " where x.nAdd=1";
            sSql = sSql + " and x.nCount>="+String.valueOf(3);
            sSql = sSql + " order by x.n20Key, x.nGroup, x.nAdd Desc, x.nCount Desc";

            Cursor cuTmp = mDB.rawQuery(sSql, null);
            cuTmp.moveToFirst();
            while (!cuTmp.isAfterLast()) {
                n20Key=cuTmp.getInt(0);
                nGroup=cuTmp.getInt(1);
                nAdd=cuTmp.getInt(2);
                nCount=cuTmp.getInt(3);

                // Each first-pass row is committed through RunAddSql, so all of them are in the
                // table before the second query below runs.
                sSql = " insert into bW8Char20Sum(nShowOrder, n20Key, nGroup, nAdd, nCount) values (";
                sSql = sSql + String.valueOf(1) + "," + n20Key + "," + nGroup + "," + nAdd + "," + nCount;
                sSql = sSql + ")";
                RunAddSql(sSql);
                cuTmp.moveToNext();
            }
            cuTmp.close();

            // This query reads bW8Char20Sum after the first pass has written to it, so the passes
            // must stay in this order. Run first, it would see no nShowOrder 1 rows and let keys
            // land in both passes.
            sSql = " select distinct a.n20Key, a.nGroup, a.nAdd, 1 as nCount ";
            // DISTINCT also covers sMain and s20CharDesc, so two rows of one key that differ in
            // text give two inserts. nAdd keeps the row's own root total.
            sSql = sSql + ", a.sMain, a.s20CharDesc";
            sSql = sSql + " from bW8Char20Dtl a where a.sTable='0_UpDayDesc'";
            sSql = sSql + " and a.n20Key not in (";
            sSql = sSql + " select b.n20Key from bW8Char20Sum b";
            sSql = sSql + " where b.nShowOrder = 1)";
            cuTmp = mDB.rawQuery(sSql, null);
            cuTmp.moveToFirst();
            while (!cuTmp.isAfterLast()) {
                n20Key=cuTmp.getInt(0);
                nGroup=cuTmp.getInt(1);
                nAdd=cuTmp.getInt(2);
                nCount=cuTmp.getInt(3);

                sSql = " insert into bW8Char20Sum(nShowOrder, n20Key, nGroup, nAdd, nCount) values (";
                // These rows carry nCount 1. The heading phase of GenRptResult needs a count of at
                // least 3 and skips them, but its pairing phase can still include them.
                sSql = sSql + String.valueOf(2) + "," + n20Key + "," + nGroup + "," + nAdd + "," + nCount;
                sSql = sSql + ")";
                RunAddSql(sSql);
                cuTmp.moveToNext();
            }
            cuTmp.close();

            mDB.close();

            return "T";
        } catch (SQLException mSQLException) {
            mSQLException.printStackTrace();
            Log.e(TAG, "Gen8CharSum:  "+ mSQLException.getMessage());
            return "F";
        }
    }

    /**
     * Writes cWord8Rpt in fixed phases: paired sentences for groups with several frequent keys, up
     * to five headings, then detail lines from the DOther, God10, UpDay and Mix60 sources. nRow is
     * one counter across all phases, so report rows are numbered in write order. Example: two
     * sentences take rows 1 and 2, five headings take rows 3 to 7, and the first detail line is
     * row 8. nTitle marks the kind: -1 for a sentence, 0 for a heading, 1 for a detail line.
     */
    public String GenRptResult(){

        String sSql="";
        String sSqlTemp="";
        Integer nRowsInAGroup=1;
        Integer nHeadings=-1;
        String sCurrentDesc="";
        String sPrevDesc="";
        Integer nRow=1;
        Integer nTitle=0;
        Integer nNoRule=-1;
        String sDesc="";

        try {
            SQLiteDatabase mDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);

            // Counts, per nGroup, the summary rows whose nCount is at least 3 and that have an
            // aChar20Mas entry; groups are visited from most such rows to fewest.
            sSql = "select x.nGroup, x.nCounter from (";
            sSql = sSql + " select  a.nGroup, count(*) as nCounter";
            sSql = sSql + " from bW8Char20Sum a, aChar20Mas b";
            sSql = sSql + " where a.n20Key = b.n20Key and a.nCount>="+String.valueOf(3);
            sSql = sSql + " group by  a.nGroup ) x";
            sSql = sSql + " order by  x.nCounter Desc";
            Cursor cuGroup = mDB.rawQuery(sSql, null);
            cuGroup.moveToFirst();
            while (!cuGroup.isAfterLast()) {
                // Only groups with two or more frequent keys go on to pairing.
                if (cuGroup.getInt(1)>=2){
                    nRowsInAGroup=0;
                    sSql = "select a.nShowOrder, a.n20Key, a.nGroup, ";
                    sSql = sSql + " a.nAdd, a.nCount, b.sMain, b.s20CharDesc";
                    sSql = sSql + " from bW8Char20Sum a, aChar20Mas b";
                    // This inner query has no nCount bound. Every summary row of the chosen group
                    // takes part in the pairing, including nShowOrder 2 rows with count 1.
                    sSql = sSql + " where a.n20Key = b.n20Key and a.nGroup="+cuGroup.getInt(0);
                    sSql = sSql + " order by a.nCount Desc";
                    Cursor cuMsg=mDB.rawQuery(sSql, null);
                    cuMsg.moveToFirst();
                    while (!cuMsg.isAfterLast()) {
                        // nRowsInAGroup alternates between 0 and 1. The first row of a pair is
                        // held in sCurrentDesc, and the second completes the pair and writes a
                        // sentence. Rows pair as 1-2, 3-4 and so on, so a group of five rows gives
                        // two sentences and nothing for the fifth row.
                        if (nRowsInAGroup==0){
                            // Column 5 is aChar20Mas.sMain, so a sentence joins the two main
                            // texts, not the longer descriptions.
                            sCurrentDesc= cuMsg.getString(5).trim();
                            nRowsInAGroup=1;
                        }else{
                            sPrevDesc=sCurrentDesc;
                            sCurrentDesc= cuMsg.getString(5).trim();
                            nRowsInAGroup=0;

                            // Fixed Chinese text template. Each sentence uses both texts twice,
                            // first the earlier row's and then the later row's.
                            this.sTmpStr="性格較矛盾,";
                            this.sTmpStr=this.sTmpStr+"時而"+sPrevDesc+", 時而"+sCurrentDesc;
                            this.sTmpStr=this.sTmpStr+"又或者對某些事"+sPrevDesc+", 對某些事"+sCurrentDesc;
                            this.sTmpStr=this.sTmpStr+"所以有時會令人覺得其行為反覆.";

                            // Sentence rows take nTitle -1 and nNoRule -1, since they belong to no
                            // single rule.
                            RunAddSql("insert into cWord8Rpt(nRow, nTitle, nNoRule, sDesc) values ("+nRow+","+(-1)+","+(-1)+",'"+this.sTmpStr+"')");
                            nRow=nRow+1;
                        }
                        cuMsg.moveToNext();
                    }
                    cuMsg.close();
                }
                cuGroup.moveToNext();
            }
            cuGroup.close();

            // 標題輸出
            nHeadings=0;
            // Headings take frequent keys, the highest count first and the lower n20Key first
            // among ties.
            sSql= "select  b.n20Key, b.nGroup, b.nSign, b.sMain, b.s20CharDesc, a.nCount";
            sSql = sSql + " from bW8Char20Sum a, aChar20Mas b";
            sSql = sSql + " where a.n20Key = b.n20Key and a.nCount>="+String.valueOf(3);
            sSql = sSql + " order by a.nCount desc,  b.n20Key";
            Cursor cuTmp = mDB.rawQuery(sSql, null);
            cuTmp.moveToFirst();
            while (!cuTmp.isAfterLast()) {
                nTitle=0;
                // For headings, nNoRule holds the n20Key rather than a rule number.
                nNoRule=cuTmp.getInt(0);  //n20Key
                // Heading text is sMain, then " : ", then s20CharDesc, both trimmed.
                sDesc=cuTmp.getString(3).trim()+" : "+cuTmp.getString(4).trim();
                sSqlTemp="insert into cWord8Rpt(nRow, nTitle, nNoRule, sDesc) values (";
                sSqlTemp= sSqlTemp + nRow+","+nTitle+","+nNoRule+",'"+sDesc+"')";
                RunAddSql(sSqlTemp);

                cuTmp.moveToNext();
                nHeadings=nHeadings+1;
                nRow=nRow+1;
                // nHeadings counts the headings written, and the loop stops after the fifth.
                if (nHeadings>=5) {
                    break;
                }
            }
            cuTmp.close();

            // DOther
            sSql = "select a.sTable, a.nNoRule, a.n20Key, a.nGroup, ";
            // DOther details with a linked key print only when bChk20SumInfo holds a total of at
            // least 3 for that key. bChk20SumInfo is read here and below but never written in this
            // class.
            sSql = sSql + " a.nAdd, a.sMain, b.sDesc";
            sSql = sSql + " from bW8Char20Dtl a, aDOtherDesc b, bChk20SumInfo c";
            sSql = sSql + " where a.sTable='0_DOtherDesc' and a.nNoRule=b.nNoRule";
            sSql = sSql + " and a.n20Key=c.n20Key and a.n20Key>0 and c.nTotal>="+String.valueOf(3);
            sSql = sSql + " order by a.nNoRule";
            Cursor cuOther = mDB.rawQuery(sSql, null);
            cuOther.moveToFirst();
            while (!cuOther.isAfterLast()) {
                nTitle=1;
                nNoRule=cuOther.getInt(1);
                sDesc=cuOther.getString(6).trim();

                sSqlTemp="insert into cWord8Rpt(nRow, nTitle, nNoRule, sDesc) values (";
                sSqlTemp= sSqlTemp + nRow+","+nTitle+","+nNoRule+",'"+sDesc+"')";
                RunAddSql(sSqlTemp);

                nRow=nRow+1;
                cuOther.moveToNext();
            }
            cuOther.close();

            sSql= "select a.sTable, a.nNoRule, a.n20Key, a.nGroup, ";
            sSql = sSql + " a.nAdd, a.sMain, b.sDesc";
            sSql = sSql + " from bW8Char20Dtl a, aDOtherDesc b";
            sSql = sSql + " where a.sTable='0_DOtherDesc' and a.nNoRule=b.nNoRule";
            // DOther rows with no linked key print when nAdd is 1, the value both DOther methods
            // always store.
            sSql = sSql + " and a.n20Key=0 and a.nAdd=1";
            sSql = sSql + " order by a.nNoRule";
            cuOther = mDB.rawQuery(sSql, null);
            cuOther.moveToFirst();
            while (!cuOther.isAfterLast()) {
                nTitle=1;
                nNoRule=cuOther.getInt(1);
                sDesc=cuOther.getString(6).trim();

                sSqlTemp="insert into cWord8Rpt(nRow, nTitle, nNoRule, sDesc) values (";
                sSqlTemp= sSqlTemp + nRow+","+nTitle+","+nNoRule+",'"+sDesc+"')";
                RunAddSql(sSqlTemp);

                nRow=nRow+1;
                cuOther.moveToNext();
            }
            cuOther.close();


            // God10 20Key
            sSql= "SELECT a.sTable, a.nNoRule, a.n20Key, a.nGroup, a.nAdd, a.sMain, b.s10GodDesc";
            // God10 details with a linked key need the same bChk20SumInfo total of at least 3.
            sSql = sSql + " FROM bW8Char20Dtl AS a, aGod10Desc AS b, bChk20SumInfo AS c";
            sSql = sSql + " WHERE a.sTable='0_God10Desc' And a.nNoRule=b.nNoRule And a.n20Key=c.n20Key";
            sSql = sSql + " And a.n20Key>0 And c.nTotal>="+String.valueOf(3);
            sSql = sSql + " ORDER BY a.nNoRule";
            Cursor cuGod = mDB.rawQuery(sSql, null);
            cuGod.moveToFirst();
            while (!cuGod.isAfterLast()) {
                nTitle=1;
                nNoRule=cuGod.getInt(1);
                sDesc=cuGod.getString(6).trim();

                sSqlTemp="insert into cWord8Rpt(nRow, nTitle, nNoRule, sDesc) values (";
                sSqlTemp= sSqlTemp + nRow+","+nTitle+","+nNoRule+",'"+sDesc+"')";
                RunAddSql(sSqlTemp);

                nRow=nRow+1;
                cuGod.moveToNext();
            }
            cuGod.close();


            // God10 20Key = 0
            sSql="SELECT a.sTable, a.nNoRule, a.n20Key, a.nGroup, a.nAdd, a.sMain, b.s10GodDesc";
            sSql = sSql + " FROM bW8Char20Dtl AS a, aGod10Desc AS b";
            sSql = sSql + " WHERE a.sTable='0_God10Desc' And a.nNoRule=b.nNoRule And a.n20Key=0";
            // Keyless God10 rows print only when the root total stored as nAdd is exactly 1.
            sSql = sSql + " and a.nAdd=1";
            sSql = sSql + " ORDER BY a.nNoRule";
            cuGod = mDB.rawQuery(sSql, null);
            cuGod.moveToFirst();
            while (!cuGod.isAfterLast()) {
                nTitle=1;
                nNoRule=cuGod.getInt(1);
                sDesc=cuGod.getString(6).trim();

                sSqlTemp="insert into cWord8Rpt(nRow, nTitle, nNoRule, sDesc) values (";
                sSqlTemp= sSqlTemp + nRow+","+nTitle+","+nNoRule+",'"+sDesc+"')";
                RunAddSql(sSqlTemp);


                nRow=nRow+1;
                cuGod.moveToNext();
            }
            cuGod.close();

            // UpDayDesc

            sSql="SELECT a.sTable, a.nNoRule, a.n20Key, a.nGroup, a.nAdd, a.sMain, b.sUDayDesc";
            sSql=sSql+" FROM bW8Char20Dtl AS a, aUpDayDesc AS b";
            // Keyless UpDay rows print when nAdd is 1 or more, a looser test than the God10 one,
            // so a day root total of 2 still prints.
            sSql=sSql+" WHERE a.sTable='0_UpDayDesc' And a.nNoRule=b.nNoRule And a.n20Key=0 And a.nAdd>=1";
            sSql=sSql+" ORDER BY a.nNoRule";
            Cursor cuSec20Day0 = mDB.rawQuery(sSql, null);
            cuSec20Day0.moveToFirst();
            while (!cuSec20Day0.isAfterLast()) {
                nTitle=1;
                nNoRule=cuSec20Day0.getInt(1);
                sDesc=cuSec20Day0.getString(6).trim();

                sSqlTemp="insert into cWord8Rpt(nRow, nTitle, nNoRule, sDesc) values (";
                sSqlTemp= sSqlTemp + nRow+","+nTitle+","+nNoRule+",'"+sDesc+"')";
                RunAddSql(sSqlTemp);

                nRow=nRow+1;
                cuSec20Day0.moveToNext();
            }
            cuSec20Day0.close();

            sSql="SELECT a.sTable, a.nNoRule, a.n20Key, a.nGroup, a.nAdd, a.sMain, b.sUDayDesc";
            sSql=sSql+" FROM bW8Char20Dtl AS a, aUpDayDesc AS b, bChk20SumInfo AS c";
            // Linked UpDay rows again need bChk20SumInfo.nTotal of at least 3.
            sSql=sSql+" WHERE a.sTable='0_UpDayDesc' And a.nNoRule=b.nNoRule And a.n20Key=c.n20Key And a.n20Key>0 And c.nTotal>="+String.valueOf(3);
            sSql=sSql+" ORDER BY a.nNoRule";
            Cursor cuSec20Day = mDB.rawQuery(sSql, null);
            cuSec20Day.moveToFirst();
            while (!cuSec20Day.isAfterLast()) {
                nTitle=1;
                nNoRule=cuSec20Day.getInt(1);
                sDesc=cuSec20Day.getString(6).trim();

                sSqlTemp="insert into cWord8Rpt(nRow, nTitle, nNoRule, sDesc) values (";
                sSqlTemp= sSqlTemp + nRow+","+nTitle+","+nNoRule+",'"+sDesc+"')";
                RunAddSql(sSqlTemp);

                nRow=nRow+1;
                cuSec20Day.moveToNext();
            }
            cuSec20Day.close();


            // 加入Mix60
            sSql="select a.sTable, b.nSeqNo, a.n20Key, a.nGroup, ";
            sSql = sSql + " a.nAdd, a.sMain, b.sDesc";
            sSql = sSql + " from bW8Char20Dtl a, aMix60Desc b";
            // Mix60 rows are matched on nSeqNo alone, so each aMix60Desc entry with that sequence
            // number yields its own report row. Every written Mix60 row prints, with no count
            // test.
            sSql = sSql + " where a.sTable='0_Mix60Desc' and a.nNoRule=b.nSeqNo";
            sSql = sSql + " order by b.nSeqNo";
            Cursor cuMix60 = mDB.rawQuery(sSql, null);
            cuMix60.moveToFirst();
            while (!cuMix60.isAfterLast()) {
                nTitle=1;
                nNoRule=cuMix60.getInt(1);
                sDesc=cuMix60.getString(6).trim();

                sSqlTemp="insert into cWord8Rpt(nRow, nTitle, nNoRule, sDesc) values (";
                sSqlTemp= sSqlTemp + nRow+","+nTitle+","+nNoRule+",'"+sDesc+"')";
                RunAddSql(sSqlTemp);

                nRow=nRow+1;
                cuMix60.moveToNext();
            }
            cuMix60.close();

            mDB.close();

            return "T";
        } catch (SQLException mSQLException) {
            // Rows written before the exception remain, since each insert committed on its own
            // connection.
            mSQLException.printStackTrace();
            Log.e(TAG, "GenRptResult:  "+ mSQLException.getMessage());
            return "F";
        }
    }

    /**
     * Opens the file into mDataBase and creates it if absent. SQLiteDatabase.openDatabase throws
     * on failure instead of returning null, so a normal return gives true.
     */
    public boolean openDataBase() throws SQLException {
        String mPath = DB_PATH + DB_NAME;
        mDataBase = SQLiteDatabase.openDatabase(mPath, null,
                SQLiteDatabase.CREATE_IF_NECESSARY);
        return mDataBase != null;
    }

    @Override
    public synchronized void close() {
        // Closes the openDataBase connection, if any, and then the helper's own. copyDataBase
        // relies on this call to release the file before overwriting it.
        if (mDataBase != null)
            mDataBase.close();

        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only raises the flag. The file is replaced only when updateDataBase is called
        // afterwards, so a version raise has no effect until then.
        if (newVersion > oldVersion)
            mNeedUpdate = true;
    }
}
