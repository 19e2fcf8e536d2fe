package com.cytania.ipaphonetics.gvlibs.helpers;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.exoplayer2.ExoPlayer;
import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plays remote media, looking up its URL once per file name and keeping it in a static cache for
 * the rest of the process.
 */
public class DigitalOcean {


	private static Map<String, String> s3UrlCache = new HashMap<>();
	private static RequestQueue requestQueue;
	private Context context;

	public DigitalOcean(Context context) {
		this.context = context;
	}

	/**
	 * Resolves the media URL for the given file (cached after the first lookup) and plays it.
	 *
	 * @param fileName
	 */
	public void playFutureMedia(String fileName, ExoPlayer player, ProgressDialog progressDialog, Launcher activity) {
		progressDialog.show();
		withMediaUrl(fileName, progressDialog, url -> {
			progressDialog.setMessage("Loading media...");
			player.setMediaSource(Commons.getMediaProxyURL(url, activity));
			player.prepare();
			progressDialog.dismiss();
		});
	}

	/**
	 * Resolves the media URL for the given file (cached after the first lookup) and hands it to
	 * onUrl. A failed lookup is reported and closes progressDialog, which may be null.
	 */
	public void withMediaUrl(String fileName, ProgressDialog progressDialog, Consumer<String> onUrl) {
		// A cached URL skips the network entirely.
		if (s3UrlCache.get(fileName) != null) {
			onUrl.accept(s3UrlCache.get(fileName));
		} else {
			String lookupUrl = ServerURL.backend("https://api.lessons-backend.example/v1/core/public/legacy/s3-file/" + fileName);
			UkataLogger.i("static file Url: " + lookupUrl);
			StringRequest stringRequest = new StringRequest(Request.Method.GET, lookupUrl,
					(response) -> {
						try {
							JSONObject object = new JSONObject(response);
							String url = object.getString("value");
							// The URL is cached before it is handed on, so later calls for the same
							// file reuse it.
							s3UrlCache.put(fileName, url);
							onUrl.accept(url);
						} catch (JSONException e) {
							UkataLogger.e("Error parsing json", e);
							Commons.showToast(context, "Please contact the developer. Cannot fetch results");
							if (progressDialog != null && progressDialog.isShowing()) {
								progressDialog.dismiss();
							}
						}
					},
					error -> {
						try {
							// The toast and dismiss are wrapped because the screen may already be
							// gone when the callback arrives.
							Commons.showToast(context, "Please contact the developer. Cannot fetch results");
							if (progressDialog != null && progressDialog.isShowing()) {
								progressDialog.dismiss();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					});
			// One request queue, on the application context, serves every lookup of the process.
			if (requestQueue == null) {
				requestQueue = Volley.newRequestQueue(context.getApplicationContext());
			}
			requestQueue.add(stringRequest);
		}
	}
}
