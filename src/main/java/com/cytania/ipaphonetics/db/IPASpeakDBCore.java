/*
 * Supplies words with their IPA for a speaking exercise and logs each attempt's result and what
 * the user said. getRandomSet skips any word whose id already appears in the play log, so
 * recording a result takes that word out of later sets. The database is copied from assets at
 * version 1. The constructor opens it writable once, and shutdown releases it.
 */
package com.cytania.ipaphonetics.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;
import com.cytania.ipaphonetics.ipaClass.SinglePlayType;

import java.util.ArrayList;

/**
 * Helper to the database, manages versions and creation
 *
 */
public class IPASpeakDBCore extends SQLiteAssetHelper implements SVNDB {


    // If you change the database schema, you must increment the database version.
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "ipa_speak_play.db";

    /**
     * Column names of the word list; id is the key that play_log rows point back to.
     */
    private abstract class TypePlay implements BaseColumns {
        private static final String TABLE_NAME = "words_list";
        private static final String COLUMN_WORD = "word";
        private static final String COLUMN_IPA = "ipa";
        private static final String COLUMN_ID = "id";
    }

    /**
     * One row per attempt; ITEM_ID holds the words_list id the attempt was for.
     */
    private abstract class PlayLog implements BaseColumns {
        private static final String TABLE_NAME = "play_log";
        private static final String COLUMN_RESULT = "result";
        private static final String COLUMN_USER_SPEAK = "user_speak";
        private static final String ITEM_ID = "id";
    }

    SQLiteDatabase db;

    public IPASpeakDBCore(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        db = getWritableDatabase();
    }

    @SuppressLint("Range")
    public ArrayList<SinglePlayType> getRandomSet(int rows) {
        // Returns up to rows words whose id never appears in play_log. With ids 1 to 5, logged ids
        // 1 and 3, and rows = 2, it gives two of 2, 4 and 5. No ordering is applied.
        Cursor c = db.rawQuery("SELECT * FROM " + TypePlay.TABLE_NAME + " WHERE id NOT IN (SELECT DISTINCT " + PlayLog.ITEM_ID + " FROM " + PlayLog.TABLE_NAME + ") LIMIT " + rows, null);
        // get columns
        ArrayList<SinglePlayType> rs = new ArrayList<SinglePlayType>();
        while (c.moveToNext()) {

            // Builds each item from the id, word and ipa columns read by name.
            rs.add(new SinglePlayType(c.getInt(c.getColumnIndex(TypePlay.COLUMN_ID)), c.getString(c.getColumnIndex(TypePlay.COLUMN_WORD)), c.getString(c.getColumnIndex(TypePlay.COLUMN_IPA))));
        }
        c.close();
        return rs;
    }

    /**
     * @param itemId     the identity of the word
     * @param result     the result of the attempt
     * @param userInputs what the user spoke
     */
    public void recordResult(int itemId, int result, String userInputs) {
        ContentValues values = new ContentValues();
        values.put(PlayLog.COLUMN_RESULT, result);
        values.put(PlayLog.COLUMN_USER_SPEAK, userInputs);
        values.put(PlayLog.ITEM_ID, itemId);
        // After this insert, itemId is excluded from every later getRandomSet call.
        db.insert(PlayLog.TABLE_NAME, null, values);
    }

    /**
     * Closes the connection opened in the constructor, then the helper.
     */
    public void shutdown() {
        db.close();
        super.close();
    }
}
