// Stand-in for an internal class of Facebook Audience Network (com.facebook.ads.internal.*, real name not
// knowable): the request listener of a native ad controller, which passes a failed load to the controller's
// listener.
package com.facebook.ads.internal;

import com.facebook.ads.AdError;

public class NativeRequestListener {
    public final NativeAdController controller;

    public NativeRequestListener(NativeAdController controller) {
        this.controller = controller;
    }

    /** The request failed. */
    public void onError(AdError adError) {
        if (controller.listener != null) {
            controller.listener.onError(adError);
        }
    }
}
