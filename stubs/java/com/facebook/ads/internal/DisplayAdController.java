// Stand-in for Facebook Audience Network's internal ad request controller (its DisplayAdController in
// com.facebook.ads.internal). No ad is ever filled: a load reports "no fill" to its listener on the main thread.
package com.facebook.ads.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;

public class DisplayAdController {
    public final Context context;
    public final String placementId;
    public final int templateType;
    public final String placementType;
    public final AdSize adSize;
    public final AdRequestKind requestKind;
    public final int adsCount;
    public final boolean isNative;
    public NativeRequestListener listener;

    public DisplayAdController(Context context, String placementId, int templateType, String placementType,
                               AdSize adSize, AdRequestKind requestKind, int adsCount, boolean isNative) {
        this.context = context;
        this.placementId = placementId;
        this.templateType = templateType;
        this.placementType = placementType;
        this.adSize = adSize;
        this.requestKind = requestKind;
        this.adsCount = adsCount;
        this.isNative = isNative;
    }

    /** Loads the ad, with an optional bid payload. */
    public void loadAd(String bidPayload) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(AdError.NO_FILL);
                }
            }
        });
    }
}
