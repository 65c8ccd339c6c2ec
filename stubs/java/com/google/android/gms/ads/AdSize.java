// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size: the width given, in dp. */
public class AdSize {
    final int width;

    AdSize(int width) {
        this.width = width;
    }

    /**
     * Ignores the context and keeps only the width; no height is worked out for the device as the
     * SDK does.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }
}
