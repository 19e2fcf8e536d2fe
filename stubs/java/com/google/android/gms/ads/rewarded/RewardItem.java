// Stand-in for play-services-ads (com.google.android.gms:play-services-ads), which cannot be had in a
// version with this API: only the members the app calls. It serves no ad.
package com.google.android.gms.ads.rewarded;

/**
 * The reward of a rewarded ad; the app grants it without reading amount or type.
 */
public interface RewardItem {
}
