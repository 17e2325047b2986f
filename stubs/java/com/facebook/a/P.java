// Stand-in for Facebook Audience Network's internal wrapper that passes a native ad's load events to its
// NativeAdListener (in com.facebook.ads), named as the app's code names it.
package com.facebook.a;

import com.facebook.ads.AdError;

public class P {
    public final N nativeAd;
    public final S listener;

    public P(N nativeAd, S listener) {
        this.nativeAd = nativeAd;
        this.listener = listener;
    }

    /** The load failed. */
    public void a(AdError adError) {
        listener.onError(nativeAd, adError);
    }
}
