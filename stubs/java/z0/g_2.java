// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package z0;

import android.content.Context;

/** A banner size: the width given, in dp. */
public class g_2 {
    public final int width;

    protected g_2(int width) {
        this.width = width;
    }

    public static g_2 a(Context context, int width) {
        return new g_2(width);
    }
}
