// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package com.google.android.gms.ads;

/** An ad error with its message. */
public class AdError {
    /**
     * Only a message is kept here; the SDK's AdError also carries a code and a domain.
     */
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
