// Stand-in for play-services-ads (com.google.android.gms:play-services-ads), which cannot be had in a
// version with this API: only the members the app calls. It serves no ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/**
 * Loading completes at once with an ad; showing it shows nothing, so the activity simply carries
 * on as after a dismissed ad. As in the real library an ad shows once; showing it again fails.
 */
public class InterstitialAd {
    private static final String TAG = "InterstitialAd";
    private final String adUnitId;
    private boolean shown;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        // This runs before load returns, unlike the real load, which calls back later.
        callback.onAdLoaded(new InterstitialAd(adUnitId));
    }

    public void show(Activity activity) {
        if (shown) {
            Log.i(TAG, "Interstitial " + adUnitId + " failed to show: the ad has already been shown");
            return;
        }
        shown = true;
        Log.i(TAG, "Interstitial " + adUnitId + " shown and dismissed (no ad is served)");
    }
}
