// Stand-in for play-services-ads (com.google.android.gms:play-services-ads), which cannot be had in a
// version with this API: only the members the app calls. It serves no ad.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Loading completes at once with an ad; showing it grants the reward straight away, as a watched
 * ad would. As in the real library an ad shows once; showing it again fails and grants nothing.
 */
public class RewardedAd {
    private static final String TAG = "RewardedAd";
    private final String adUnitId;
    private boolean shown;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        // This runs before load returns, unlike the real load, which calls back later, so callers
        // see the ad at once.
        callback.onAdLoaded(new RewardedAd(adUnitId));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (shown) {
            Log.i(TAG, "Rewarded ad " + adUnitId + " failed to show: the ad has already been shown");
            return;
        }
        shown = true;
        Log.i(TAG, "Rewarded ad " + adUnitId + " shown and dismissed (no ad is served), reward granted");
        listener.onUserEarnedReward(new RewardItem() {
        });
    }
}
