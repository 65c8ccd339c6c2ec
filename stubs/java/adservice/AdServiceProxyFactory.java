// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package adservice;

import android.os.IBinder;

public final class AdServiceProxyFactory {
    private AdServiceProxyFactory() {
    }

    /** Wraps the binder as an AdServiceProxy. */
    public static AdServiceProxy asInterface(final IBinder binder) {
        return () -> binder;
    }
}
