// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package ads;

import android.content.Context;

import z0.g_2;

public class AdSize extends g_2 {
    AdSize(int width) {
        super(width);
    }

    public static AdSize getAdaptiveBannerSize(Context context, int width) {
        return new AdSize(width);
    }
}
