// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

/** An interstitial ad. */
public class InterstitialAd {
    private FullScreenContentCallback callback;

    /**
     * Ignores the context, unit id and request; any unit id loads unless MobileAds.failNextLoad
     * was called first.
     */
    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback loadCallback) {
        MobileAds.load(new InterstitialAd(), loadCallback::onAdLoaded, loadCallback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        MobileAds.show(callback, null);
    }
}
