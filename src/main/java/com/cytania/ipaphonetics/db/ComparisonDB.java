/*
 * Reads a prepackaged comparison database of sound pairs and the example word pairs for each.
 * SQLiteAssetHelper copies the database from the app's assets. Text columns are stored
 * URL-encoded, so lookups encode their arguments before matching and reads decode each value as
 * UTF-8. The constructor opens one writable handle and keeps it in a field. Every query uses that
 * handle until shutdown closes it.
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

public class ComparisonDB extends SQLiteAssetHelper implements SVNDB {

    public static final String DATABASE_NAME = "comparisons.db";
    public static final int DATABASE_VERSION = 1;
    public static final String TBL_PAIRS = "pairs";
    public static final String TBL_EXAMPLES = "examples";
    private SQLiteDatabase db;

    public ComparisonDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        db = getWritableDatabase();
    }
    @SuppressLint("Range")
    public ArrayList<String[]> getExamples(int pairID) {
        ArrayList<String[]> examples = new ArrayList<>();
        // Each row becomes an array of first word, its IPA, second word and its IPA, in that
        // order. If decoding a row throws, that row is logged and skipped, and later rows still
        // load.
        Cursor cur = db.query(TBL_EXAMPLES, null, "pair_id=" + pairID, null, null, null, null);

        while (cur.moveToNext()) {
            try {
                examples.add(new String[]{
                        URLDecoder.decode(cur.getString(cur.getColumnIndex("first_word")), "UTF-8"),
                        URLDecoder.decode(cur.getString(cur.getColumnIndex("first_word_ipa")), "UTF-8"),
                        URLDecoder.decode(cur.getString(cur.getColumnIndex("second_word")), "UTF-8"),
                        URLDecoder.decode(cur.getString(cur.getColumnIndex("second_word_ipa")), "UTF-8")
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cur.close();
        return examples;
    }

    @SuppressLint("Range")
    public int getPairID(String firstSound, String secondSound) {
        // Stays 0 when no pair matches or when encoding throws. The sounds are encoded first so
        // they compare equal to the encoded text stored in the table.
        int pairID = 0;
        try {
            firstSound = URLEncoder.encode(firstSound, "UTF-8");
            secondSound = URLEncoder.encode(secondSound, "UTF-8");
            Cursor cur = db.query(TBL_PAIRS, new String[]{"id"}, "first_sound='" + firstSound + "' and second_sound='" + secondSound + "'", null, null, null, null);
            if (cur.moveToFirst())
                pairID = cur.getInt(cur.getColumnIndex("id"));
            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pairID;
    }

    @SuppressLint("Range")
    public ArrayList<String[]> getPairs() {
        Cursor cur = db.query(TBL_PAIRS, null, null, null, null, null, null);

        ArrayList<String[]> items = new ArrayList<>();

        // Unlike getExamples, a single failed decode ends the whole loop, so only the pairs read
        // before it are returned.
        try {

            while (cur.moveToNext()) {
                items.add(new String[]{
                        URLDecoder.decode(cur.getString(cur.getColumnIndex("first_sound")), "UTF-8"),
                        URLDecoder.decode(cur.getString(cur.getColumnIndex("second_sound")), "UTF-8")
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        cur.close();
        return items;
    }

    @Override
    public void shutdown() {
        // Closes the shared handle first, then the helper that owns it.
        db.close();
        close();
    }
}
