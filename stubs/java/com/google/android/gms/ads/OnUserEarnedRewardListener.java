// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Told of the reward that a watched rewarded ad earned. */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
