/*
 * Fetches the endpoint URLs for lessons, steps, practice and conversations from the backend
 * through setupURLs and stores each one in shared preferences. The getters read them back,
 * returning an empty string when nothing is stored. setupURLs waits for the response on the
 * calling thread. backend lets a system property send any backend URL to another host while
 * keeping its path.
 */
package com.cytania.ipaphonetics.gvlibs.helpers;

import android.content.Context;

import com.google.gson.Gson;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.helpers.HttpHelper;
import com.cytania.ipaphonetics.models.helpers.http.LegacyServerUrlsResponse;

import java.util.Collections;

public class ServerURL {

	public static final String AUDIO_PATH = "ipa/audio";
	public static final String VIDEO_PATH = "ipa/video";
	public static final String EXTRA_WORDS_PATH = "ipa/words";
	public static final String EXTRA_SOUNDS_PATH = "ipa/sounds";


	/**
	 * Preference keys under which setupURLs stores each endpoint and from which the matching
	 * getters read it.
	 */
	public static final String SP_LESSONS_URL = "sp_lessons_url";
	public static final String SP_STEPS_URL = "sp_steps_url";
	public static final String SP_PRACTICES_URL = "sp_practices_url";
	public static final String SP_CONVO_STEPS_URL = "sp_convo_steps_url";
	public static final String SP_CONVO_LESSONS_URL = "sp_convo_lessons_url";


	public static final String SP_SELECTED_API_SERVER = "sp_selected_api_server";
	private static final String API_ONE = "https://api.lessons-backend.example/v1/core/public/legacy/urls";

	public static void setupURLs(Context context) {
		try {
			// The selected server is recorded before the request, so it is stored even when the
			// fetch fails.
			Commons.writeStringToSP(context, SP_SELECTED_API_SERVER, API_ONE);
			HttpHelper helper = new HttpHelper();
			String data = helper.get(backend(API_ONE), Collections.emptyMap(), Collections.emptyMap());
			UkataLogger.i("raw data: " + data);
			Gson gson = new Gson();
			// On empty input Gson returns null, and the getter on the next write then throws. Any
			// failure lands in the catch, which only logs. Keys already written keep their new
			// values, and the rest keep their old ones or stay unset.
			LegacyServerUrlsResponse responseData = gson.fromJson(data, LegacyServerUrlsResponse.class);
			UkataLogger.i("parsed data: " + responseData);
			Commons.writeStringToSP(context, SP_LESSONS_URL, responseData.getIpaAllLessons());
			Commons.writeStringToSP(context, SP_STEPS_URL, responseData.getIpaSingleLessonSteps());
			Commons.writeStringToSP(context, SP_PRACTICES_URL, responseData.getIpaSingleLessonPractice());
			Commons.writeStringToSP(context, SP_CONVO_STEPS_URL, responseData.getIpaConvoSteps());
			Commons.writeStringToSP(context, SP_CONVO_LESSONS_URL, responseData.getIpaConvoLessons());
		} catch (Exception e) {
			UkataLogger.e("Error setting up urls: " + e.getMessage());
		}
	}

	public static String getLessonsURL(Context context) {
		return Commons.getStringFromSP(context, SP_LESSONS_URL, "");
	}

	public static String getStepsURL(Context context) {
		return Commons.getStringFromSP(context, SP_STEPS_URL, "");
	}

	public static String getPracticeURL(Context context) {
		return Commons.getStringFromSP(context, SP_PRACTICES_URL, "");
	}

	public static String getConvoStepsURL(Context context) {
		return Commons.getStringFromSP(context, SP_CONVO_STEPS_URL, "");
	}

	public static String getConvoLessonsURL(Context context) {
		return Commons.getStringFromSP(context, SP_CONVO_LESSONS_URL, "");
	}

	/**
	 * The backend URL to call: when the system property ipaphonetics.backend is set (e.g.
	 * http://127.0.0.1:8088), it replaces the scheme and host of url; otherwise url is unchanged.
	 * Read on every call, so it can be set after the classes are loaded.
	 */
	public static String backend(String url) {
		String base = System.getProperty("ipaphonetics.backend");
		if (base == null) {
			return url;
		}
		return base + url.substring(url.indexOf('/', url.indexOf("://") + 3));
	}

	public static void main(String[] args) {
	}
}
