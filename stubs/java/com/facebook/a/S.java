// Stand-in for Facebook Audience Network's NativeAdListener (com.facebook.ads.NativeAdListener), named as the
// app's code names it.
package com.facebook.a;

public interface S extends m {
    /** onMediaDownloaded */
    void d(b_2 ad);
}
