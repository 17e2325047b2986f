// Stand-in for an internal class of Facebook Audience Network (com.facebook.ads.internal.*), named as the app's
// code names it: the media pre-cache state of a native ad.
package com.facebook.a.b.b;

public class la {
    /** How much of the ad's media is cached ahead. */
    public enum a_2 {
        NONE
    }
}
