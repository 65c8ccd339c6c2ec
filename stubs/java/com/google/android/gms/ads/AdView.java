// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/** A banner: once loaded it shows a plain grey strip with the word "Iklan". */
public class AdView extends TextView {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    /** No ad server is asked, so the unit id is not kept. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Draws a grey text strip instead of fetching an ad, and a failed load is dropped, where the
     * SDK tells the AdListener.
     */
    public void loadAd(AdRequest request) {
        MobileAds.load(this, banner -> {
            setText("Iklan");
            setTextColor(Color.BLACK);
            setBackgroundColor(Color.LTGRAY);
            setMinimumWidth((int) (adSize.width * getResources().getDisplayMetrics().density));
        }, error -> { });
    }
}
