// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package com.google.android.gms.ads.rewarded;

/** The reward of a watched rewarded ad. */
public class RewardItem {
    public static final int AMOUNT = 10;

    /**
     * Always 10, with no reward type; the SDK gives the amount set for the ad unit.
     */
    public int getAmount() {
        return AMOUNT;
    }
}
