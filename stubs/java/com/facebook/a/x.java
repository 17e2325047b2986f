// Stand-in for Facebook Audience Network's InterstitialAd (com.facebook.ads.InterstitialAd), named as the app's
// code names it. No ad is ever filled: a load reports "no fill" on the main thread; show() shows nothing.
package com.facebook.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

public class x implements Ad {
    public final Context context;
    public final String placementId;
    /** The listener. */
    public z h;

    public x(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /** setAdListener */
    public void a(z listener) {
        this.h = listener;
    }

    /** loadAd */
    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (h != null) {
                    h.onError(x.this, AdError.NO_FILL);
                }
            }
        });
    }

    /** show: there is never a loaded ad, so nothing is shown. */
    public boolean b() {
        return false;
    }
}
