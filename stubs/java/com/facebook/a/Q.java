// Stand-in for Facebook Audience Network's NativeAdBase (com.facebook.ads.NativeAdBase), named as the app's code
// names it. The app's code drives its internal controller (field a) itself.
package com.facebook.a;

import android.content.Context;

import com.facebook.a.b.o.f;
import com.facebook.a.b.o.h_2;

public abstract class Q implements com.facebook.ads.Ad {
    /** The internal controller that loads the ad. */
    public final f a;

    public Q(Context context, String placementId) {
        a = new f(context, placementId);
    }

    /** MediaCacheFlag */
    public enum b_2 {
        ALL(h_2.ALL);

        public final h_2 d;

        b_2(h_2 internalFlag) {
            this.d = internalFlag;
        }
    }
}
