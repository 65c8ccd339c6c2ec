// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package b1;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import z0.f_2;
import z0.l_2;
import z0.m_2;

/** An app-open ad; a_3 is told how its load ended. */
public class a_2 {
    private l_2 callback;

    public static void c(Context context, String adUnitId, f_2 request, final a_3 loadCallback) {
        MobileAds.load(new a_2(), loadCallback::b, loadCallback::a);
    }

    public void d(l_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        MobileAds.show(callback, null);
    }

    public interface a_3 {
        void b(a_2 ad);

        void a(m_2 loadAdError);
    }
}
