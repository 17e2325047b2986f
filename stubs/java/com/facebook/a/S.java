// Stand-in for Facebook Audience Network's NativeAdListener (com.facebook.ads.NativeAdListener), named as the
// app's code names it.
package com.facebook.a;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;

public interface S extends AdListener {
    /** onMediaDownloaded */
    void d(Ad ad);
}
