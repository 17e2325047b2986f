// Stand-in for Facebook Audience Network's AdError (com.facebook.ads.AdError): why an ad did not load.
package com.facebook.ads;

/**
 * Why an ad did not load. The stand-ins only ever report {@link #NO_FILL}.
 */
public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    public final int errorCode;
    public final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
