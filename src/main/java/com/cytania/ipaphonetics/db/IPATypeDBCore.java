/*
 * Backs a typing exercise by handing out words with their IPA and storing each typed answer and
 * its result in a play log. A word counts as used once any log row carries its id, and
 * getRandomSet leaves such words out. The database comes from assets at version 1. One writable
 * connection is opened in the constructor and closed by shutdown.
 */
package com.cytania.ipaphonetics.db;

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
public class IPATypeDBCore extends SQLiteAssetHelper implements SVNDB {


    // If you change the database schema, you must increment the database version.
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "ipa_type_play.db";

    /**
     * Names for the word table; COLUMN_ID matches the id that play_log rows store.
     */
    private abstract class TypePlay implements BaseColumns {
        private static final String TABLE_NAME = "words_list";
        private static final String COLUMN_WORD = "word";
        private static final String COLUMN_IPA = "ipa";
        private static final String COLUMN_ID = "id";
    }

    /**
     * Attempt log with the result, the typed IPA text and the word id.
     */
    private abstract class PlayLog implements BaseColumns {
        private static final String TABLE_NAME = "play_log";
        private static final String COLUMN_RESULT = "result";
        private static final String COLUMN_USER_TYPED = "user_typed";
        private static final String ITEM_ID = "id";
    }

    SQLiteDatabase db;

    public IPATypeDBCore(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        db = getWritableDatabase();
    }

    public ArrayList<SinglePlayType> getRandomSet(int rows) {
        // Picks at most rows words not yet in play_log. If all words are logged, the list is
        // empty. Since there is no ORDER BY, which unlogged words come back follows the table's
        // scan order.
        Cursor c = db.rawQuery("SELECT * FROM " + TypePlay.TABLE_NAME + " WHERE id NOT IN (SELECT DISTINCT " + PlayLog.ITEM_ID + " FROM " + PlayLog.TABLE_NAME + ") LIMIT " + rows, null);
        // get columns
        ArrayList<SinglePlayType> rs = new ArrayList<SinglePlayType>();
        while (c.moveToNext()) {

            // Each cursor row becomes one SinglePlayType built from its id, word and ipa.
            rs.add(new SinglePlayType(c.getInt(c.getColumnIndex(TypePlay.COLUMN_ID)), c.getString(c.getColumnIndex(TypePlay.COLUMN_WORD)), c.getString(c.getColumnIndex(TypePlay.COLUMN_IPA))));
        }
        c.close();
        return rs;
    }

    /**
     * @param itemId   the identity of the word
     * @param result   the result of the attempt
     * @param userType the word in IPA typed from the user.
     */
    public void recordResult(int itemId, int result, String userType) {
        ContentValues values = new ContentValues();
        values.put(IPATypeDBCore.PlayLog.COLUMN_RESULT, result);
        values.put(PlayLog.COLUMN_USER_TYPED, userType);
        values.put(PlayLog.ITEM_ID, itemId);
        // Logging an id here means getRandomSet will not offer that word again.
        db.insert(IPATypeDBCore.PlayLog.TABLE_NAME, null, values);
    }

    /**
     * Releases the shared connection and then the helper.
     */
    public void shutdown() {
        db.close();
        super.close();
    }
}
