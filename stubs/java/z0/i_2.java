// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package z0;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

/** A banner: once loaded it shows a plain grey strip with the word "Iklan". */
public class i_2 extends TextView {
    private g_2 adSize;

    public i_2(Context context) {
        super(context);
    }

    /** No ad server is asked, so the unit id is not kept. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void b(f_2 request) {
        MobileAds.load(this, banner -> {
            setText("Iklan");
            setTextColor(Color.BLACK);
            setBackgroundColor(Color.LTGRAY);
            setMinimumWidth((int) (adSize.width * getResources().getDisplayMetrics().density));
        }, error -> { });
    }
}
