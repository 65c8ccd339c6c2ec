// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package k1;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import z0.f_2;
import z0.l_2;

/** An interstitial ad. */
public class a_2 {
    private l_2 callback;

    public static void b(Context context, String adUnitId, f_2 request, final b_2 loadCallback) {
        MobileAds.load(new a_2(), loadCallback::b, loadCallback::a);
    }

    public void c(l_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        MobileAds.show(callback, null);
    }
}
