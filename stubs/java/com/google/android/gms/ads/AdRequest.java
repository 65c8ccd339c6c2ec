// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package com.google.android.gms.ads;

/** An ad request; Builder builds one. */
public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        /**
         * Builds an empty request; no keyword or extra can be set, unlike the SDK's Builder.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
