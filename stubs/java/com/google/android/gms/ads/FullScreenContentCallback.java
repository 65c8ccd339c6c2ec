// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package com.google.android.gms.ads;

/** Told how a full-screen ad's show went. */
public interface FullScreenContentCallback {
    /**
     * An interface in this stub, where the SDK declares an abstract class with more callbacks,
     * such as onAdImpression.
     */
    void onAdDismissedFullScreenContent();

    void onAdFailedToShowFullScreenContent(AdError adError);

    void onAdShowedFullScreenContent();
}
