/*
 * Keeps the app's local SQLite store of lessons, their steps and practices, per-practice attempt
 * reports, and a general report keyed by practice text and type, plus server variables and extra
 * lessons. The constructor opens one writable handle, which makes the helper run onCreate or
 * onUpgrade as needed. The data methods read and write through that shared field. Each report row
 * holds one attempt's result and an automatic timestamp, and the result queries pick the newest
 * row per practice to build latest scores and counts. When nothing matches, lookups return empty
 * lists, empty strings, null, 0 or 2, depending on the method.
 */
package com.cytania.ipaphonetics.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.ipaClass.Practice;
import com.cytania.ipaphonetics.ipaClass.extra.Lesson;

import java.util.ArrayList;

@SuppressWarnings("SpellCheckingInspection")
public class DBCore extends SQLiteOpenHelper implements SVNDB {

    /**
     * Set once by the constructor and left null if opening throws. getAllPractices checks for that
     * null before querying.
     */
    private SQLiteDatabase db;

    private static DBCore dbcoreSingleInstance = null;

    /**
     * Raising this above the version stored on the device makes the helper call onUpgrade, which
     * rebuilds most tables.
     */
    public static final int DB_VERSION = 10;
    public static final String DB_NAME = "com_svn_ipaphonetics";

    //lessons table
    public static final String TBL_LESSONS = "lessons";

    /**
     * Spacing fragments joined into the extra-lesson create statements.
     */
    public static final String COMMA = ", ";
    public static final String OPEN_PAREN = "( ";
    public static final String CLOSE_PAREN = " )";
    public static final String TEXT_TYPE = " TEXT";
    public static final String ID = BaseColumns._ID;
    public static final String TBL_LESSONS_TITLE = "title";
    public static final String TBL_LESSONS_DESC = "description";
    public static final String TBL_LESSONS_TYPE = "type";
    public static final String TBL_LESSON_REQUIREMENT = "status";
    public static final String TBL_LESSONS_VERSION = "version";
    public static final String TBL_LESSONS_SERVER_ID = "server_id";

    /**
     * _id here is neither a primary key nor autoincrement. Rows take the server's lesson id
     * through insertSingleLesson, and the UNIQUE clause rejects a second row with the same id.
     */
    public static final String CREATE_TBL_LESSONS= "CREATE TABLE IF NOT EXISTS "
            + TBL_LESSONS
            + '('
            + ID
            + " INTEGER ,"
            + TBL_LESSONS_TITLE
            + " VARCHAR(50) NOT NULL,"
            + TBL_LESSONS_DESC
            + " VARCHAR(255) NOT NULL,"
            + TBL_LESSONS_TYPE
            + " VARCHAR(50) NOT NULL,"
            + TBL_LESSON_REQUIREMENT
            + " VARCHAR(25) NOT NULL,"
            + "UNIQUE ("
            + ID
            + ")"
            + ")";

    //steps table
    public static final String TBL_STEPS = "steps";
    public static final String TBL_STEPS_CONTENT = "content";
    public static final String TBL_STEPS_LESSON_ID = "lesson_id";

    /**
     * Steps link to a lesson only through lesson_id, and getLessonSteps reads just the first
     * matching row.
     */
    public static final String CREATE_TBL_STEPS = "CREATE TABLE IF NOT EXISTS "
            + TBL_STEPS
            + "(" + ID + " INTEGER  PRIMARY KEY AUTOINCREMENT ,"
            + TBL_STEPS_CONTENT
            + " TEXT NOT NULL,"
            + TBL_STEPS_LESSON_ID
            + " TINYINT" + ")";

    //practices table
    public static final String TBL_PRACTICES = "practices";
    public static final String TBL_PRACTICES_AUDIO = "audio_file";
    public static final String TBL_PRACTICES_TEXT = "text";
    public static final String TBL_PRACTICES_LESSON_ID = "lesson_id";

    public static final String CREATE_TBL_PRACTICES = "CREATE TABLE IF NOT EXISTS "
            + TBL_PRACTICES
            + "("
            + ID
            + " INTEGER  PRIMARY KEY AUTOINCREMENT ,"
            + TBL_PRACTICES_AUDIO
            + " VARCHAR(255) NOT NULL,"
            + TBL_PRACTICES_TEXT
            + " VARCHAR(255) NOT NULL,"
            + TBL_PRACTICES_LESSON_ID
            + " INTEGER" + ")";

    //report table
    public static final String TBL_REPORT = "report";
    public static final String TBL_REPORT_LESSON_ID = "lesson_id";
    public static final String TBL_REPORT_PRAC_ID = "practice_id";
    public static final String TBL_REPORT_RESULT = "result";
    public static final String TBL_REPORT_TIME_STAMP = "timestamp";

    /**
     * The timestamp column fills itself on insert, so insertSingleReportRecord leaves it out.
     * Ordering or MAX over it then finds the newest attempt for a practice.
     */
    public static final String CREATE_TBL_REPORT = "CREATE TABLE IF NOT EXISTS "
            + TBL_REPORT
            + "("
            + ID
            + " INTEGER  PRIMARY KEY AUTOINCREMENT ,"
            + TBL_REPORT_LESSON_ID
            + " TINYINT,"
            + TBL_REPORT_PRAC_ID
            + " TINYINT,"
            + TBL_REPORT_RESULT
            + " TINYINT,"
            + TBL_REPORT_TIME_STAMP
            + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP)";

    /**
     * Rows of name, value and priority. onUpgrade drops this table and recreates it empty.
     */
    public static final String CREATE_TBL_SERVER_VARS = "CREATE TABLE IF NOT EXISTS " + ServerVars.TBL_NAME +
            "( "
            + ServerVars._ID
            + " INTEGER PRIMARY KEY, "
            + ServerVars.TBL_SERVER_KEY
            + " TEXT, "
            + ServerVars.TBL_SERVER_VALUE
            + " INTEGER , "
            + ServerVars.TBL_SERVER_PRIORITY
            + " TEXT "
            + ")";

    /**
     * Column names for serverVars. _ID comes from BaseColumns.
     */
    public abstract class ServerVars implements BaseColumns {
        public static final String TBL_NAME = "serverVars";
        public static final String TBL_SERVER_KEY = "name";
        public static final String TBL_SERVER_VALUE = "value";
        public static final String TBL_SERVER_PRIORITY = "priority";
    }


    /**
     * extra_lessons keys rows by its own plain id column, which addExtraLesson fills from
     * Lesson.getId.
     */
    private static final String CREATE_TBL_EXTRA_LESSONS = "CREATE TABLE IF NOT EXISTS " + ExtraLessons.TBL_NAME +

            OPEN_PAREN
            + ExtraLessons.ID
            + " INTEGER "
            + COMMA
            + ExtraLessons.TITLE
            + TEXT_TYPE
            + COMMA
            + ExtraLessons.DESCRIPTION
            + TEXT_TYPE
            + COMMA
            + ExtraLessons.TYPE
            + CLOSE_PAREN;


    /**
     * Its ID constant names a plain id column rather than the BaseColumns _id.
     */
    abstract class ExtraLessons implements BaseColumns {
        public static final String TBL_NAME = "extra_lessons";
        public static final String ID = "id";
        public static final String TITLE = "title";
        public static final String DESCRIPTION = "description";
        public static final String TYPE = "type";
    }

    //Extra Lesson's Steps
    public static final String CREATE_TBL_EXTRA_LESSONS_STEPS = "CREATE TABLE IF NOT EXISTS " + ExtraLessonSteps.TBL_NAME +
            OPEN_PAREN
            + ExtraLessonSteps.ID
            + " INTEGER "
            + COMMA
            + ExtraLessonSteps.LESSON_ID
            + " INTEGER "
            + COMMA
            + ExtraLessonSteps.CONTENT
            + TEXT_TYPE
            + COMMA
            + ExtraLessonSteps.LANGUAGE
            + TEXT_TYPE
            + COMMA
            + "UNIQUE( " + ExtraLessonSteps.LESSON_ID + //This ensures that there will only be ONE step for one lesson for particular language!
            COMMA
            + ExtraLessonSteps.LANGUAGE
            + " ) )";

    /**
     * Column names for extra_lesson_steps. LESSON_ID and LANGUAGE together form the UNIQUE key.
     */
    abstract class ExtraLessonSteps implements BaseColumns {
        public static final String TBL_NAME = "extra_lesson_steps";
        public static final String ID = "id";
        public static final String LESSON_ID = "lessonID";
        public static final String CONTENT = "content";
        public static final String LANGUAGE = "language";
    }

    /**
     * Adds one step row like insertSingleStep, but discards the new row id.
     */
    public void insertStepsContent(String content, int lesson_id) {
        ContentValues values = new ContentValues();
        values.put(DBCore.TBL_STEPS_CONTENT, content);
        values.put(DBCore.TBL_STEPS_LESSON_ID, lesson_id);
        db.insert(DBCore.TBL_STEPS, null, values);
        values.clear();
    }


    public DBCore(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        try {
            // Opening here runs onCreate on a fresh install, or onUpgrade when DB_VERSION exceeds
            // the stored version. A failure is printed and db stays null.
            db = this.getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored instance when one is set. Otherwise it builds a new helper on the
     * application context, so the helper does not keep the caller's Activity alive.
     */
    public static DBCore getDBCoreInstance(Context context) {
        if (dbcoreSingleInstance != null) {
            return dbcoreSingleInstance;
        } else {
            return new DBCore(context.getApplicationContext());
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Creates all eight tables on a new database, including general_report, which the
        // practice-content methods use.
        db.execSQL(CREATE_TBL_LESSONS);
        db.execSQL(CREATE_TBL_PRACTICES);
        db.execSQL(CREATE_TBL_REPORT);
        db.execSQL(CREATE_TBL_STEPS);
        db.execSQL(CREATE_TBL_SERVER_VARS);
        db.execSQL(CREATE_TBL_EXTRA_LESSONS);
        db.execSQL(CREATE_TBL_EXTRA_LESSONS_STEPS);
        db.execSQL(CREATE_GENERAL_TBL_REPORT);
    }

    /**
     * Hands out the shared handle, which stops working once shutdown has closed it.
     */
    public SQLiteDatabase getDb() {
        return db;
    }

    @Override
    public void shutdown() {
        // Closes the shared handle before closing the helper itself.
        db.close();
        close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Drops and recreates six tables, clearing their rows. report and general_report are not
        // dropped, so attempt history carries over an upgrade.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS lessons");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS steps");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS practices");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS serverVars");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS extra_lessons");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS extra_lesson_steps");

        sqLiteDatabase.execSQL(CREATE_TBL_SERVER_VARS);
        sqLiteDatabase.execSQL(CREATE_TBL_STEPS);
        sqLiteDatabase.execSQL(CREATE_TBL_LESSONS);
        sqLiteDatabase.execSQL(CREATE_TBL_PRACTICES);
        sqLiteDatabase.execSQL(CREATE_TBL_EXTRA_LESSONS);
        sqLiteDatabase.execSQL(CREATE_TBL_EXTRA_LESSONS_STEPS);

        // general_report is created only when the target version is 8 or higher. IF NOT EXISTS
        // leaves an existing table and its rows untouched.
        if (newVersion >= 8) {
            sqLiteDatabase.execSQL(CREATE_GENERAL_TBL_REPORT);
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Logs the schema version each time the database opens.
        UkataLogger.e("Current version is: " + db.getVersion());
    }

    public void addExtraLesson(Lesson lesson) {
        ContentValues values = new ContentValues();
        // The lesson's own id is stored as given. The extra_lessons schema has no uniqueness rule,
        // so inserting the same lesson twice adds two rows.
        values.put(ExtraLessons.ID, lesson.getId());
        values.put(ExtraLessons.TITLE, lesson.getTitle());
        values.put(ExtraLessons.TYPE, lesson.getType());
        values.put(ExtraLessons.DESCRIPTION, lesson.getDescription());

        db.insert(ExtraLessons.TBL_NAME, null, values);
    }

    @SuppressLint("Range")
    public ArrayList<Integer> getAllDonePracticeId(int lessonID) {
        ArrayList<Integer> integerArrayList = new ArrayList<>();
        // DISTINCT on practice_id plus GROUP BY yields each practice id once, however many
        // attempts exist. For example, reports for practices 3, 3 and 7 give 3 and 7.
        Cursor cursor = db.query(true, TBL_REPORT,
                new String[]{TBL_REPORT_PRAC_ID},
                TBL_REPORT_LESSON_ID + '=' + lessonID, null, TBL_REPORT_PRAC_ID,
                null, null, null);
        while (cursor.moveToNext()) {
            integerArrayList.add(cursor.getInt(cursor.getColumnIndex(TBL_REPORT_PRAC_ID)));
        }
        cursor.close();
        return integerArrayList;
    }

    @SuppressLint("Range")
    public ArrayList<com.cytania.ipaphonetics.ipaClass.Lesson> getAllLessons(String type) {
        ArrayList<com.cytania.ipaphonetics.ipaClass.Lesson> lessons = new ArrayList<>();
        // A null type leaves both the selection and its arguments null, so every lesson is
        // returned. Otherwise the type is bound as a parameter.
        String selection = type != null ? DBCore.TBL_LESSONS_TYPE + "= ?" : null;
        String[] selectionArgs = type != null ? new String[]{type} : null;
        Cursor cursor = db.query(TBL_LESSONS, null, selection, selectionArgs, null, null, null);
        // Each row becomes a Lesson built from title, description, type and _id. The status column
        // is not read here.
        if (cursor.moveToFirst()) {
            do {
                com.cytania.ipaphonetics.ipaClass.Lesson l = new com.cytania.ipaphonetics.ipaClass.Lesson(cursor.getString(cursor.getColumnIndex(TBL_LESSONS_TITLE)),
                        cursor.getString(cursor.getColumnIndex(TBL_LESSONS_DESC)),
                        cursor.getString(cursor.getColumnIndex(TBL_LESSONS_TYPE)),
                        cursor.getInt(cursor.getColumnIndex(ID)));
                lessons.add(l);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return lessons;
    }

    @SuppressLint("Range")
    public ArrayList<Practice> getAllPractices(int lessonID) {
        ArrayList<Practice> practices = new ArrayList<>();
        try {
            // A null handle, left by a failed open in the constructor, yields an empty list
            // instead of a null dereference.
            if (db == null) {
                return practices;
            }
            Cursor cursor = db.query(DBCore.TBL_PRACTICES, null, DBCore.TBL_PRACTICES_LESSON_ID + "=" + lessonID, null, null, null, null);
            while (cursor.moveToNext()) {
                // Practice takes the lesson id, the practice _id, the text and the audio file, in
                // that order.
                practices.add(new Practice(cursor.getInt(cursor.getColumnIndex(TBL_PRACTICES_LESSON_ID)),
                        cursor.getInt(cursor.getColumnIndex(ID)),
                        cursor.getString(cursor.getColumnIndex(TBL_PRACTICES_TEXT)),
                        cursor.getString(cursor.getColumnIndex(DBCore.TBL_PRACTICES_AUDIO))));
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return practices;
    }

    public int getCorrectAttemptCount(int lessonId) {

        // Counts every correct attempt, so a practice answered correctly three times adds 3.
        // getCorrectPracticeCount counts each practice at most once instead.
        Cursor cursor = db.query(TBL_REPORT, new String[]{ID},
                TBL_REPORT_RESULT + "=1 AND " + TBL_REPORT_LESSON_ID + '=' + lessonId, null,
                null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @SuppressLint("Range")
    public int getCorrectPracticeCount(int lessonId) {
        int correct = 0;
        // With MAX in the query, SQLite fills the bare result column from the row holding the
        // group's newest timestamp. The loop therefore counts practices whose latest attempt is
        // correct. A practice with results 1 then 0 adds nothing; one with 0 then 1 adds one.
        String query = "SELECT " + TBL_REPORT_RESULT + COMMA + " MAX(" + TBL_REPORT_TIME_STAMP + ") FROM " + TBL_REPORT + " WHERE " + TBL_REPORT_LESSON_ID + "=" + lessonId + " GROUP BY " + TBL_REPORT_PRAC_ID;
        Cursor cursor = db.rawQuery(query, null);
        while (cursor.moveToNext()) {
            if (cursor.getInt(cursor.getColumnIndex(TBL_REPORT_RESULT)) == 1)
                correct++;
        }
        cursor.close();
        return correct;
    }

    @SuppressLint("Range")
    public int getGeneralPracticeLatestResult(String practice_content, int lessonID, String type) {

        // Content and type are bound as arguments, while lessonID is concatenated into the text.
        // Rows are sorted newest first and only the first is read.
        Cursor cursor = db.query(TBL_GENERAL_REPORT, new String[]{TBL_GENERAL_REPORT_RESULT},
                TBL_GENERAL_REPORT_PRAC_CONTENT + "=? AND " +
                        TBL_GENERAL_REPORT_LESSON_ID + " = " + lessonID + " AND " + TBL_GENERAL_REPORT_TYPE
                        + " = ?", new String[]{String.valueOf(practice_content), String.valueOf(type)}, null, null, TBL_GENERAL_REPORT_TIME_STAMP + " DESC", null);
        // Returned when no attempt matches, a value distinct from the 0 and 1 results.
        int result = 2;
        if (cursor.moveToFirst())
            result = cursor.getInt(cursor.getColumnIndex(TBL_GENERAL_REPORT_RESULT));

        cursor.close();
        return result;
    }

    @SuppressLint("Range")
    public ArrayList<int[]> getLatestAttemptScores(int lessonID) {
        ArrayList<int[]> scores = new ArrayList<>();

        // Uses the same MAX rule as getCorrectPracticeCount. Each pair holds a practice id and the
        // result of its newest attempt, for example {5, 1}.
        String q = "SELECT " + TBL_REPORT_PRAC_ID + COMMA + TBL_REPORT_RESULT + COMMA + " MAX(" + TBL_REPORT_TIME_STAMP + ") FROM " + TBL_REPORT + " WHERE " + TBL_REPORT_LESSON_ID + "=" + lessonID + " GROUP BY " + TBL_REPORT_PRAC_ID;
        Cursor cursor = db.rawQuery(q, null);
        while (cursor.moveToNext()) {
            scores.add(new int[]{
                    cursor.getInt(cursor.getColumnIndex(TBL_REPORT_PRAC_ID)),
                    cursor.getInt(cursor.getColumnIndex(TBL_REPORT_RESULT))
            });
        }
        cursor.close();
        return scores;
    }

    @SuppressLint("Range")
    public String getLessonRequirements(int lid) {
        // Returns the status text of the lesson with this id, or an empty string when no lesson
        // has it.
        Cursor cursor = db.query(TBL_LESSONS, null, ID + "=" + lid, null, null, null, null);
        if (cursor.moveToFirst()) {
            String req = cursor.getString(cursor.getColumnIndex(TBL_LESSON_REQUIREMENT));
            cursor.close();
            return req;
        }

        cursor.close();
        return "";
    }

    @SuppressLint("Range")
    public String getLessonSteps(int lesson_id) {
        // Stays null when the lesson has no step. Only the first row is used, even if several
        // exist.
        Cursor cursor = db.query(TBL_STEPS, null, TBL_STEPS_LESSON_ID + '=' + lesson_id, null, null, null, null);
        String step = null;
        if (cursor.moveToFirst())
            step = cursor.getString(cursor.getColumnIndex(TBL_STEPS_CONTENT));
        cursor.close();
        return step;
    }

    @SuppressLint("Range")
    public String getLessonTitle(int lessonID) {
        String title = "";
        // An empty title means no lesson has this id.
        Cursor cur = db.query(TBL_LESSONS, null, DBCore.ID + '=' + lessonID, null, null, null, null);
        if (cur.moveToFirst()) {
            title = cur.getString(cur.getColumnIndex(TBL_LESSONS_TITLE));
        }
        cur.close();
        return title;
    }

    public int getPracticeCountSingleLesson(int lessonId) {
        // Counts the lesson's practice rows, fetching only their ids.
        Cursor cursor = db.query(TBL_PRACTICES, new String[]{ID},
                TBL_PRACTICES_LESSON_ID + '=' + lessonId, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public int[] getReportOfSinglePractice(int practiceID) {
        int[] result = new int[2];

        // Runs two counting queries. result[0] counts correct attempts (result 1) and result[1]
        // wrong ones (result 0); rows with any other result are counted in neither.
        Cursor cursor = db.query(TBL_REPORT, new String[]{ID}, TBL_REPORT_PRAC_ID + '=' + practiceID + " AND " + TBL_REPORT_RESULT + "=1",
                null, null, null, null, null);
        Cursor cursorWrong = db.query(TBL_REPORT, new String[]{ID}, TBL_REPORT_PRAC_ID + '=' + practiceID + " AND " + TBL_REPORT_RESULT + "=0",
                null, null, null, null, null);
        result[0] = cursor.getCount();
        result[1] = cursorWrong.getCount();

        cursor.close();
        cursorWrong.close();
        return result;
    }

    @SuppressLint("Range")
    public ArrayList<com.cytania.ipaphonetics.ipaClass.Lesson> getSingleLesson(int lessonID) {
        ArrayList<com.cytania.ipaphonetics.ipaClass.Lesson> lessons = new ArrayList<>();
        // The list holds zero or one lesson, because _id is UNIQUE in the lessons table.
        Cursor cursor = db.query(TBL_LESSONS, null, ID + "=" + lessonID, null, null, null, null);
        if (cursor.moveToFirst()) {
            com.cytania.ipaphonetics.ipaClass.Lesson l = new com.cytania.ipaphonetics.ipaClass.Lesson(cursor.getString(cursor.getColumnIndex(TBL_LESSONS_TITLE)),
                    cursor.getString(cursor.getColumnIndex(TBL_LESSONS_DESC)),
                    cursor.getString(cursor.getColumnIndex(TBL_LESSONS_TYPE)),
                    cursor.getInt(cursor.getColumnIndex(ID)));
            lessons.add(l);
        }

        cursor.close();
        return lessons;
    }

    @SuppressLint("Range")
    public Practice getSinglePracticeDetails(int practiceId) {
        // practiceId must name an existing practice. moveToFirst is not checked, so with no row
        // the column reads throw.
        Cursor cursor = db.query(TBL_PRACTICES, null, DBCore.ID + "=" + practiceId, null, null, null, null, null);
        cursor.moveToFirst();
        Practice practice = new Practice(cursor.getInt(cursor.getColumnIndex(DBCore.TBL_PRACTICES_LESSON_ID)),
                practiceId,
                cursor.getString(cursor.getColumnIndex(DBCore.TBL_PRACTICES_TEXT)), cursor.getString(cursor.getColumnIndex(DBCore.TBL_PRACTICES_AUDIO)));
        cursor.close();
        return practice;
    }

    @SuppressLint("Range")
    public int getSinglePracticeLatestResult(int practiceId) {
        // The newest report row for the practice decides the result, and 2 comes back when the
        // practice has no report.
        Cursor cursor = db.query(TBL_REPORT, new String[]{TBL_REPORT_RESULT}, TBL_REPORT_PRAC_ID + '=' + practiceId,
                null, null, null, TBL_REPORT_TIME_STAMP + " DESC", null);
        int result = 2;
        if (cursor.moveToFirst())
            result = cursor.getInt(cursor.getColumnIndex(TBL_REPORT_RESULT));

        cursor.close();
        return result;
    }

    public long insertSinglePractice(String audioFile, String text, int lessonID) {
        ContentValues values = new ContentValues();
        values.put(DBCore.TBL_PRACTICES_AUDIO, audioFile);
        values.put(DBCore.TBL_PRACTICES_TEXT, text);
        values.put(DBCore.TBL_PRACTICES_LESSON_ID, lessonID);
        // -1 is returned if insert fails, as db.insert itself returns for a failed insert.
        long rowId = -1;
        try {
            rowId = db.insert(DBCore.TBL_PRACTICES, null, values);
        } catch (Exception e) {
            UkataLogger.e("Error inserting practice: " + e.getMessage());
        }
        return rowId;
    }

    /**
     * Returns the new step's row id, or -1 when the insert fails.
     */
    public long insertSingleStep(String step, int lessonID) {
        ContentValues values = new ContentValues();
        values.put(DBCore.TBL_STEPS_CONTENT, step);
        values.put(DBCore.TBL_STEPS_LESSON_ID, lessonID);

        return db.insert(TBL_STEPS, null, values);
    }

    public long insertSingleLesson(String lessonTitle, String lessonDesc, String lessonType, String lessonReq, int lessonServerID) {
        ContentValues values = new ContentValues();
        values.put(DBCore.TBL_LESSONS_TITLE, lessonTitle);
        values.put(DBCore.TBL_LESSONS_DESC, lessonDesc);
        values.put(DBCore.TBL_LESSONS_TYPE, lessonType);
        values.put(DBCore.TBL_LESSON_REQUIREMENT, lessonReq);
        // The server's id becomes _id, so reinserting a lesson already on the device breaks the
        // UNIQUE constraint.
        values.put(ID, lessonServerID);

        // insert reports such a conflict as -1. The 0 remains only if an exception escapes insert,
        // which the catch then logs.
        long rowId = 0;
        try {
            rowId = db.insert(DBCore.TBL_LESSONS, null, values);
        } catch (Exception e) {
            UkataLogger.e("Error inserting lesson. Possible duplicate");
        }
        return rowId;
    }

    public void setLessonRequirement(int lesson_id, String status_string) {
        UkataLogger.i("Lesson id is: " + lesson_id);
        UkataLogger.i("This is free");
        // Overwrites the status text of the one lesson with this id; the other columns stay as
        // they are.
        ContentValues values = new ContentValues();
        values.put(TBL_LESSON_REQUIREMENT, status_string);
        db.update(TBL_LESSONS, values, ID + "=" + lesson_id, null);
    }

    public long insertSingleReportRecord(int practiceID, int lessonID, int result) {
        ContentValues values = new ContentValues();
        // Stores lesson, practice and result. The timestamp fills itself, and the latest-result
        // queries sort on it.
        values.put(DBCore.TBL_REPORT_LESSON_ID, lessonID);
        values.put(DBCore.TBL_REPORT_PRAC_ID, practiceID);
        values.put(DBCore.TBL_REPORT_RESULT, result);

        return db.insert(TBL_REPORT, null, values);
    }

    public long updateSingleLesson(String title, String desc, String type, int ver, int id) {
        ContentValues val = new ContentValues();
        val.put(DBCore.TBL_LESSONS_TITLE, title);
        val.put(DBCore.TBL_LESSONS_DESC, desc);
        val.put(DBCore.TBL_LESSONS_TYPE, type);

        // Only title, description and type change. The return is the number of rows updated, which
        // is 0 when no lesson has the id.
        return db.update(TBL_LESSONS, val, ID + '=' + id, null);
    }

    public int getTotalLessonCount() {
        // Fetches every lesson row just to count them.
        Cursor cursor = db.query(TBL_LESSONS, null, null, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    //---------------------------------------------general_report-----------

    public static final String TBL_GENERAL_REPORT = "general_report";
    /**
     * These aliases reuse the report table's column names, so the create statement and queries
     * below can mix both sets of constants.
     */
    public static final String TBL_GENERAL_REPORT_LESSON_ID = DBCore.TBL_REPORT_LESSON_ID;
    public static final String TBL_GENERAL_REPORT_PRAC_CONTENT = "practice_content";
    public static final String TBL_GENERAL_REPORT_RESULT = DBCore.TBL_REPORT_RESULT;
    public static final String TBL_GENERAL_REPORT_PRAC_USER_RESULT = "user_result";
    public static final String TBL_GENERAL_REPORT_TIME_STAMP = DBCore.TBL_REPORT_TIME_STAMP;
    public static final String TBL_GENERAL_REPORT_TYPE = "type";


    /**
     * Same shape as report, but a practice is identified by its content text and type instead of
     * an id. An extra user_result text column is added.
     */
    public static final String CREATE_GENERAL_TBL_REPORT = "CREATE TABLE IF NOT EXISTS "
            + TBL_GENERAL_REPORT
            + "("
            + ID
            + " INTEGER  PRIMARY KEY AUTOINCREMENT ,"
            + TBL_REPORT_LESSON_ID
            + " TINYINT,"
            + TBL_GENERAL_REPORT_PRAC_CONTENT
            + " TEXT,"
            + TBL_REPORT_RESULT
            + " TINYINT,"
            + TBL_GENERAL_REPORT_PRAC_USER_RESULT
            + " TEXT,"
            + TBL_GENERAL_REPORT_TYPE
            + " TEXT,"
            + TBL_REPORT_TIME_STAMP
            + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP)";


    /**
     * practiceContent and type are stored as given. The latest-result and done-count queries later
     * match them exactly.
     */
    public long insertSingleGeneralReportRecord(String practiceContent, int lessonID, int result, String userResultPath, String type) {

        ContentValues values = new ContentValues();
        values.put(DBCore.TBL_REPORT_LESSON_ID, lessonID);
        values.put(DBCore.TBL_GENERAL_REPORT_PRAC_CONTENT, practiceContent);
        values.put(DBCore.TBL_REPORT_RESULT, result);
        values.put(DBCore.TBL_GENERAL_REPORT_PRAC_USER_RESULT, userResultPath);
        values.put(DBCore.TBL_GENERAL_REPORT_TYPE, type);

        return db.insert(TBL_GENERAL_REPORT, null, values);
    }


    public int getTotalGeneralPracticeDone(int lessonID, String type) {
        // Counts the distinct practice contents attempted for this lesson and type. Three attempts
        // at one text and one at another give 2.
        Cursor cursor = db.query(true, TBL_GENERAL_REPORT, new String[]{TBL_GENERAL_REPORT_PRAC_CONTENT},
                TBL_GENERAL_REPORT_LESSON_ID + "=" + lessonID + " AND " + DBCore.TBL_GENERAL_REPORT_TYPE + "=?", new String[]{String.valueOf(type)},
                DBCore.TBL_GENERAL_REPORT_PRAC_CONTENT, null, null, null);

        int length = cursor.getCount();

        cursor.close();
        return length;
    }


}
