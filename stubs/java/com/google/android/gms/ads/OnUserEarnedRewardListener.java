// Stand-in for play-services-ads (com.google.android.gms:play-services-ads), which cannot be had in a
// version with this API: only the members the app calls. It serves no ad.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
