// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package r1;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import z0.f_2;
import z0.l_2;
import z0.q_2;

/** A rewarded ad. */
public class c_2 {
    private l_2 callback;

    public static void b(Context context, String adUnitId, f_2 request, final d_2 loadCallback) {
        MobileAds.load(new c_2(), loadCallback::b, loadCallback::a);
    }

    public void c(l_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity, q_2 rewardListener) {
        MobileAds.show(callback, rewardListener);
    }
}
