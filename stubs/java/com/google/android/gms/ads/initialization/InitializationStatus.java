// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package com.google.android.gms.ads.initialization;

/** The status that initialization reports. */
public class InitializationStatus {
}
