/*
 * Looks up IPA pronunciations and word suggestions in a SQLite database that SQLiteAssetHelper
 * copies from the app's assets. Words and IPA are stored URL-encoded in UTF-8. Each lookup encodes
 * its input the same way before matching and decodes each row before returning it. The constructor
 * opens one writable connection that every query reuses. shutdown closes that connection, so no
 * lookup should follow it.
 */
package com.cytania.ipaphonetics.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

public class IPADBCore extends SQLiteAssetHelper implements SVNDB {
    private static final String DATABASE_NAME = "ame_ipa.db";
    private static final String TABLE_NAME = "ipa_data";
    private static final String COLUMN_WORD = "word";
    private static final String IPA = "ipa";
    private static final int DATABASE_VERSION = 6;
    private SQLiteDatabase db;


    public IPADBCore(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // When an installed copy has a version below 6, the helper replaces it with the asset copy
        // instead of running upgrade scripts.
        setForcedUpgrade(DATABASE_VERSION);
        db = getWritableDatabase();
    }

    @SuppressLint("Range")
    public ArrayList<String> getPronunciation(String word) {
        ArrayList<String> ipas = new ArrayList<String>();
        try {
            // The match is on the encoded form, so "ice cream" is looked up as "ice+cream".
            Cursor c = db.query(TABLE_NAME, null, "word='" + URLEncoder.encode(word, "UTF-8") + "'", null, null, null, null);
            while (c.moveToNext()) {
                // A word with several rows yields several pronunciations, in cursor order.
                ipas.add(URLDecoder.decode(c.getString(c.getColumnIndex("ipa")), "UTF-8"));
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ipas;
    }



    @SuppressLint("Range")
    public ArrayList<String> getWordSuggestions(String term) {
        Cursor c;
        ArrayList<String> words = new ArrayList<String>();
        try {
            String selection = "word LIKE ?";
            // The % is appended after encoding so that it stays a LIKE wildcard, and at most 5
            // prefix matches come back.
            c = db.query(TABLE_NAME, new String[]{"word"}, selection, new String[]{URLEncoder.encode(term, "UTF-8") + "%"}, null, null, null, "5");
            while (c.moveToNext()) {
                words.add(URLDecoder.decode(c.getString(c.getColumnIndex("word")), "UTF-8"));
            }
            c.close();
        } catch (Exception e) {
            // Unlike getPronunciation, a failure here returns null, so callers must check for it.
            return null;
        }


        return words;
    }

    /**
     * Closes the shared connection before the helper itself.
     */
    public void shutdown() {
        db.close();
        super.close();
    }
}
