// Stand-in for Facebook Audience Network's banner AdView (com.facebook.ads.AdView), named as the app's code names
// it. No ad is ever filled: a load reports "no fill" to the listener on the main thread and the view stays empty.
package com.facebook.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class r extends RelativeLayout implements b_2 {
    public final String placementId;
    public final o adSize;
    public m listener;

    public r(Context context, String placementId, o adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(m listener) {
        this.listener = listener;
    }

    /** loadAd: the listener set by the time the main thread runs the report hears of the failure. */
    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(r.this, j_2.NO_FILL);
                }
            }
        });
    }
}
