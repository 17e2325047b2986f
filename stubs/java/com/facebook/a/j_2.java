// Stand-in for Facebook Audience Network's AdError (com.facebook.ads.AdError), named as the app's code names it.
package com.facebook.a;

/**
 * Why an ad did not load. The stand-ins only ever report {@link #NO_FILL}.
 */
public class j_2 {
    public static final j_2 NO_FILL = new j_2(1001, "No fill");

    public final int errorCode;
    public final String errorMessage;

    public j_2(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
