package com.cytania.ipaphonetics.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Helper to the database, manages versions and creation
 */
public class VideoNameDB extends SQLiteAssetHelper implements SVNDB {

    // If you change the database schema, you must increment the database version.
    public static final int DATABASE_VERSION = 1;
    /**
     * Sounds, words and file names are stored URL-encoded; queries encode and results decode.
     */
    public static final String DATABASE_NAME = "videos_name.db";
    public static final String TBL_ALL_COMBINATIONS = "allCombinations";
    public static final String TBL_WORDS = "words";

    SQLiteDatabase db;

    public VideoNameDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        db = getWritableDatabase();
    }

    /**
     * Builds a LIKE clause on the URL-encoded sound, so the literal % of each escape is written as
     * |% with | as the escape character.
     */
    public String buildQuery(String soundOfLetter, boolean start, boolean end) throws UnsupportedEncodingException {
        String encodedSound = URLEncoder.encode(soundOfLetter, "UTF-8").replace("%", "|%");
        String dual = null;
        // A single letter that is part of a two-letter sound, e.g. t in tʃ, must not match rows
        // that contain that pair.
        switch (soundOfLetter) {
            // dual = tʃ
            case "t":
            case "ʃ":
                dual = "tʃ";
                break;

            // dual = dʒ
            case "d":
            case "ʒ":
                dual = "dʒ";
                break;

            // dual = eɪ
            case "e":
            case "ɪ":
                dual = "eɪ";
                break;

            // dual = oʊ
            case "o":
            case "ʊ":
                dual = "oʊ";
                break;

        }
        String selection;
        if (dual == null) {
            // start anchors at the beginning, end at the end; start wins if both are true, and
            // neither gives a match anywhere.
            if (start) {
                selection = "sound like '" + encodedSound + "%' escape '|'";
            } else if (end) {
                selection = "sound like '%" + encodedSound + "' escape '|'";
            } else {
                selection = "sound like '%" + encodedSound + "%' escape '|'";
            }
        } else { // when a dual letter set can be formed
            // The pair is encoded and escaped the same way so its NOT LIKE lines up with the
            // stored form.
            String encodedDual = URLEncoder.encode(dual, "UTF-8").replace("%", "|%");
            if (start) {
                selection = "sound like '" + encodedSound + "%' escape '|' and sound not like '" + encodedDual + "%' escape '|'";
            } else if (end) {
                selection = "sound like '%" + encodedSound + "' escape '|'  and sound not like '%" + encodedDual + "' escape '|'";
            } else {
                selection = "sound like '%" + encodedSound + "%' escape '|'  and sound not like '%" + encodedDual + "%' escape '|'";
            }
        }
        return selection;
    }

    /**
     * @param soundOfLetter required the sound that we need to
     * @param startWith     determine weather the sound needs to be match from the start of the word
     * @param endWith       determine weather the sound needs to be match from the end of the word
     * @return all the combinations matched with the sound represented by the soundOfLetter argument as
     * a map from the sound to the file name.
     */
    @SuppressLint("Range")
    public HashMap<String, String> getSoundsContain(String soundOfLetter, String tableName, boolean startWith, boolean endWith, int limit, boolean compareEquals) {
        Cursor c;
        HashMap<String, String> sounds = new HashMap<>();
        try {
            String selection = buildQuery(soundOfLetter, startWith, endWith);
            // Skipped equal rows still count towards limit, so fewer than limit entries may come
            // back.
            c = db.query(tableName, null, selection, null, null, null, "RANDOM()", limit + "");

            // get columns
            while (c.moveToNext()) {
                // skip if this sound is equal to requested with compareEquals==false
                if (compareEquals == false && c.getString(c.getColumnIndex("sound")).equals(URLEncoder.encode(soundOfLetter, "UTF-8"))) {
                    continue;
                }

                // Keyed by the decoded sound, so duplicate sounds keep the last file name seen.
                sounds.put(URLDecoder.decode(c.getString(c.getColumnIndex("sound")), "UTF-8"), c.getString(c.getColumnIndex("fileName")));
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sounds;
    }


    /**
     * @param word required the word we need to find within the given column
     * @return the name of the video file if it is found; null otherwise
     */
    @SuppressLint("Range")
    public String getVideoNameBySound(String word, String tableName) {
        Cursor c;
        String videoName = null;
        try {
            String sound = URLEncoder.encode(word, "UTF-8");
            // Exact match on the encoded sound; only the first row is used.
            String selection = "sound='" + sound + "'";
            c = db.query(tableName, null, selection, null, null, null, null);

            if (c.moveToFirst()) {
                videoName = c.getString(c.getColumnIndex("fileName"));
            }
            c.close();
        } catch (Exception e) {
            // Any failure is logged and the method returns null.
            UkataLogger.e("getVideoNameBySound", e.getMessage());
        }
        return videoName;
    }

    /**
     * @param soundOfLetter required the sound that we need to
     * @param startWith     determine weather the sound needs to be match from the start of the word
     * @param endWith       determine weather the sound needs to be match from the end of the word
     * @return all the words matched with the sound represented by the soundOfLetter argument as
     * an array-list of the String array containing the word, the sound and the file name.
     */
    @SuppressLint("Range")
    public ArrayList<String[]> getWordsContain(String soundOfLetter, boolean startWith, boolean endWith, int limit) {
        Cursor c;
        ArrayList<String[]> words = new ArrayList<>();
        try {
            String selection = buildQuery(soundOfLetter, startWith, endWith);
            // Random order with a row cap, so repeated calls can give different words.
            c = db.query(TBL_WORDS, null, selection, null, null, null, "RANDOM()", limit + "");

            // get columns
            while (c.moveToNext()) {
                // Word and sound are decoded; the file name is returned as stored.
                words.add(new String[]{URLDecoder.decode(c.getString(c.getColumnIndex("word")), "UTF-8"), URLDecoder.decode(c.getString(c.getColumnIndex("sound")), "UTF-8"), c.getString(c.getColumnIndex("fileName"))});
            }
            c.close();
        } catch (Exception e) {
            UkataLogger.i("getWordsContain", e.getMessage());
        }

        return words;
    }

    public void shutdown() {
        db.close();
        super.close();
    }
}
