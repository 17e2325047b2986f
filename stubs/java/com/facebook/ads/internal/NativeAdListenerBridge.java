// Stand-in for an internal class of Facebook Audience Network (an unnamed class inside NativeAdBase, whose real name
// is the SDK's own): it passes a native ad's load events to its NativeAdListener.
package com.facebook.ads.internal;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public class NativeAdListenerBridge {
    public final NativeAd nativeAd;
    public final NativeAdListener listener;

    public NativeAdListenerBridge(NativeAd nativeAd, NativeAdListener listener) {
        this.nativeAd = nativeAd;
        this.listener = listener;
    }

    /** The load failed. */
    public void onError(AdError adError) {
        listener.onError(nativeAd, adError);
    }
}
