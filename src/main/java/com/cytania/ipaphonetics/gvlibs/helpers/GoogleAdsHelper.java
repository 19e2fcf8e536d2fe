/*
 * Keeps one loaded interstitial ad and one rewarded ad in static fields. Each field is replaced
 * when a load succeeds and cleared to null when a load fails. showInterstitialAds shows the
 * interstitial only when Commons allows ads and screenCount has reached a random threshold from 4
 * to 7. After showing, it resets the count and starts loading the next ad. screenCount is public
 * and is only reset here.
 */
package com.cytania.ipaphonetics.gvlibs.helpers;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;

import java.util.Random;

public class GoogleAdsHelper {
    /**
     * Screens counted since the last interstitial was shown, compared against the random threshold
     * on each call.
     */
    public static int screenCount = 0;

    /**
     * Inclusive lower and upper bounds of that threshold.
     */
    private static int MIN_AD_SCREEN = 4;
    private static int MAX_AD_SCREEN = 7;



    private static InterstitialAd mInterstitialAd;
    private static RewardedAd rewardedAd;

    static void setInterstitialAd(InterstitialAd ad) {
        mInterstitialAd = ad;
    }

    static void setRewardedAd(RewardedAd rewardedAd) {
        GoogleAdsHelper.rewardedAd = rewardedAd;
    }

    /**
     * Loading is asynchronous: until a callback fires, showInterstitialAds still sees the previous
     * ad or null.
     */
    public static void createAndLoadInterstitialAds(Context context) {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load the interstitialAd with the ad request.
        InterstitialAd.load(context,
                getAdUnit(), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        setInterstitialAd(interstitialAd);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        setInterstitialAd(null);
                    }
                });

    }

    public static void createAndLoadRewardedAds(Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Same pattern as the interstitial: a success stores the ad and a failure clears it, so
        // the getter returns null after a failed load.
        RewardedAd.load(context, getRewardedAdUnit(),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        setRewardedAd(ad);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        setRewardedAd(null)   ;
                    }
                });
    }

    private static String getAdUnit() {
        // Commons.isDevMode chooses which of the two ad unit ids the request uses.
        return Commons.isDevMode() ? "/6499/example/interstitial" : "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }

    public static RewardedAd getRewardedAd() {
        return rewardedAd;
    }

    private static String getRewardedAdUnit() {
        return Commons.isDevMode() ? "ca-app-pub-3940256099942544/5224354917" : "YOUR_REWARDED_AD_UNIT_ID";
    }

    public static void showInterstitialAds(Activity activity) {
        if (!Commons.canShowAd(activity)) {
            UkataLogger.e("cannot show ads because there is not internet or user is pro");
            return;
        }
        Random random = new Random();
        // nextInt(7 - 4 + 1) yields 0 to 3, and adding 4 gives 4 to 7. The threshold is drawn
        // again on every call, so with screenCount 5 the ad shows when 4 or 5 is drawn and is
        // skipped on 6 or 7.
        int randomScreenCount = random.nextInt((MAX_AD_SCREEN - MIN_AD_SCREEN) + 1) + MIN_AD_SCREEN;
        if (screenCount < randomScreenCount) {
            UkataLogger.e("Screen count is: " + screenCount + " which is less than: " + randomScreenCount);
            return;
        }
        // With no ad loaded yet, nothing shows and screenCount is not reset, so a later call can
        // try again.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
            screenCount = 0;
            // an ad shows once, so the next one is loaded now
            createAndLoadInterstitialAds(activity);
        }
    }


}
