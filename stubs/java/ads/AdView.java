// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package ads;

import android.content.Context;

import z0.i_2;

public class AdView extends i_2 {
    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest request) {
        b(request);
    }
}
