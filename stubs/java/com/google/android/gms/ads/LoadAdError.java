// Stand-in for play-services-ads (com.google.android.gms:play-services-ads), which cannot be had in a
// version with this API: only the members the app calls. It serves no ad.
package com.google.android.gms.ads;

/**
 * Why an ad failed to load; loads never fail here, so none is ever made.
 */
public class LoadAdError {
    private LoadAdError() {
    }
}
