// Stand-in for Facebook Audience Network's internal wrapper that passes a native ad's load events to its
// NativeAdListener (in com.facebook.ads), named as the app's code names it.
package com.facebook.a;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public class P {
    public final NativeAd nativeAd;
    public final NativeAdListener listener;

    public P(NativeAd nativeAd, NativeAdListener listener) {
        this.nativeAd = nativeAd;
        this.listener = listener;
    }

    /** The load failed. */
    public void a(AdError adError) {
        listener.onError(nativeAd, adError);
    }
}
