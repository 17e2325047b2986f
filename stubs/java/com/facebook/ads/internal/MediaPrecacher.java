// Stand-in for an internal class of Facebook Audience Network (com.facebook.ads.internal.*, real name not
// knowable): the media pre-cache of a native ad.
package com.facebook.ads.internal;

public class MediaPrecacher {
    /** How much of the ad's media is cached ahead. */
    public enum Mode {
        NONE
    }
}
