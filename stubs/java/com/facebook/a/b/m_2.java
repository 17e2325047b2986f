// Stand-in for Facebook Audience Network's internal ad request controller (com.facebook.ads.internal.*), named as
// the app's code names it. No ad is ever filled: a load reports "no fill" to its listener on the main thread.
package com.facebook.a.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.a.b.o.n;

public class m_2 {
    public final Context context;
    public final String placementId;
    public final int templateType;
    public final String placementType;
    public final com.facebook.ads.AdSize adSize;
    public final n requestKind;
    public final int adsCount;
    public final boolean isNative;
    /** The listener. */
    public com.facebook.a.b.o.j_2 d;

    public m_2(Context context, String placementId, int templateType, String placementType, com.facebook.ads.AdSize adSize,
               n requestKind, int adsCount, boolean isNative) {
        this.context = context;
        this.placementId = placementId;
        this.templateType = templateType;
        this.placementType = placementType;
        this.adSize = adSize;
        this.requestKind = requestKind;
        this.adsCount = adsCount;
        this.isNative = isNative;
    }

    /** loadAd, with an optional bid payload. */
    public void a(String bidPayload) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (d != null) {
                    d.a(com.facebook.ads.AdError.NO_FILL);
                }
            }
        });
    }
}
