// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

/** An app-open ad; AppOpenAdLoadCallback is told how its load ended. */
public class AppOpenAd {
    private FullScreenContentCallback callback;

    /**
     * Ignores the context, unit id and request, so any unit id loads.
     */
    public static void load(Context context, String adUnitId, AdRequest request, final AppOpenAdLoadCallback loadCallback) {
        MobileAds.load(new AppOpenAd(), loadCallback::onAdLoaded, loadCallback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        MobileAds.show(callback, null);
    }

    /**
     * An interface here, where the SDK declares an abstract class.
     */
    public interface AppOpenAdLoadCallback {
        void onAdLoaded(AppOpenAd ad);

        void onAdFailedToLoad(LoadAdError loadAdError);
    }
}
