// Stand-in for Facebook Audience Network's NativeAdBase (com.facebook.ads.NativeAdBase). The app's code drives its
// internal controller (field a) itself.
package com.facebook.ads;

import android.content.Context;

import com.facebook.a.b.o.f;
import com.facebook.a.b.o.h_2;

public abstract class NativeAdBase implements Ad {
    /** The internal controller that loads the ad. */
    public final f a;

    public NativeAdBase(Context context, String placementId) {
        a = new f(context, placementId);
    }

    public enum MediaCacheFlag {
        ALL(h_2.ALL);

        public final h_2 d;

        MediaCacheFlag(h_2 internalFlag) {
            this.d = internalFlag;
        }
    }
}
