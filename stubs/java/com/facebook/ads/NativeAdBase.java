// Stand-in for Facebook Audience Network's NativeAdBase (com.facebook.ads.NativeAdBase). The app's code drives its
// internal controller itself.
package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.internal.NativeAdController;
import com.facebook.ads.internal.NativeMediaCacheFlag;

public abstract class NativeAdBase implements Ad {
    /** The internal controller that loads the ad. */
    public final NativeAdController controller;

    public NativeAdBase(Context context, String placementId) {
        controller = new NativeAdController(context, placementId);
    }

    public enum MediaCacheFlag {
        ALL(NativeMediaCacheFlag.ALL);

        public final NativeMediaCacheFlag internalFlag;

        MediaCacheFlag(NativeMediaCacheFlag internalFlag) {
            this.internalFlag = internalFlag;
        }
    }
}
