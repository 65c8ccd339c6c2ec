// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Told how an interstitial's load ended. */
public interface InterstitialAdLoadCallback {
    /**
     * An interface in this stub, where the SDK declares an abstract class.
     */
    void onAdFailedToLoad(LoadAdError loadAdError);

    void onAdLoaded(InterstitialAd ad);
}
