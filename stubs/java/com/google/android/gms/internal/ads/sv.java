// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class sv {
    private sv() {
    }

    /** Wraps the binder as a tv. */
    public static tv x5(final IBinder binder) {
        return () -> binder;
    }
}
