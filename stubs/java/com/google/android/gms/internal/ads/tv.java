// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

/** A service interface over a binder. */
public interface tv extends IInterface {
}
