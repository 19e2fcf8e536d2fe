/*
 * Represents a sentence with its text, an audio file name and a uuid, and builds a list of them
 * from a JSON array string. getResultsFromJSON expects every element to be an object with the
 * string keys script, file_name and uuid. It URL-decodes script as UTF-8 into the content and
 * stores file_name as the url. When the array has no elements it returns null, not an empty list,
 * so callers must check for null.
 */
package com.cytania.ipaphonetics.adapter.lookup;

import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AudioSentence {
    private String content;
    private String url;
    private String uuid;

    public AudioSentence(String content, String url, String uuid) {
        this.content = content;
        this.url = url;
        this.uuid = uuid;
    }

    /**
     * Leaves uuid null.
     */
    public AudioSentence(String content, String url) {
        this.content = content;
        this.url = url;
    }

    public static ArrayList<AudioSentence> getResultsFromJSON(String jsonData)
            throws UnsupportedEncodingException, JSONException {
        ArrayList<AudioSentence> audioSentences = new ArrayList<>();
        UkataLogger.e("json string is : " + jsonData);
        // Throws JSONException if the text is not a JSON array.
        JSONArray jArray = new JSONArray(jsonData);
        if (jArray.length() == 0) {
            UkataLogger.e("json array length is 0");
            return null;
        }
        for (int i = 0; i < jArray.length(); i++) {
            // A non-object element or a missing key throws JSONException, and the elements already
            // read are discarded with the list.
            JSONObject jData = jArray.getJSONObject(i);
            UkataLogger.i("Getting file name" + jData.getString("file_name"));
            // The decoder turns '+' into a space and %XX escapes into UTF-8 bytes, so
            // 'Hello%2C+world' becomes 'Hello, world'.
            audioSentences.add(new AudioSentence(
                    URLDecoder.decode(jData.getString("script"), "UTF-8"),
                    jData.getString("file_name"),
                    jData.getString("uuid")
            ));
        }
        UkataLogger.e("fuck not null.....");
        return audioSentences;

    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }


}
