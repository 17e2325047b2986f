/*
 * AdMob listener that starts a Facebook native ad for the starApp container when the AdMob ad
 * fails to load. It does this by setting the native ad's controller fields directly. The
 * NativeAdViewListener created here, wrapped in a NativeAdListenerBridge, receives the result and
 * either renders the ad or falls back. It reaches the activity through this object's activity
 * field. The other AdMob callbacks are empty.
 */
package app.ads;

import android.widget.RelativeLayout;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.internal.AdRequestKind;
import com.facebook.ads.internal.DisplayAdController;
import com.facebook.ads.internal.MediaPrecacher;
import com.facebook.ads.internal.NativeAdListenerBridge;
import com.facebook.ads.internal.NativeMediaCacheFlag;
import com.facebook.ads.internal.NativeRequestListener;
import com.google.android.gms.ads.AdListener;
import com.calrevio.movieTAGlove.Bhutidayai_logic.Bhutidayai_FirstActivity;
import com.calrevio.movieTAGlove.R;

public class StarAppFallbackListener extends AdListener {
    public final Bhutidayai_FirstActivity activity;

    public StarAppFallbackListener(Bhutidayai_FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        RelativeLayout headerNativeAdContainer = activity.findViewById(R.id.starApp);
        NativeAd nativeAd = new NativeAd(activity.getApplicationContext(), AppConfig.fbNativeId);
        NativeAdViewListener nativeAdViewListener = new NativeAdViewListener(this, nativeAd, headerNativeAdContainer);
        NativeMediaCacheFlag mediaCacheFlag = NativeAdBase.MediaCacheFlag.ALL.internalFlag;
        // The bridge is installed on the controller before loading, so results from the request
        // can reach NativeAdViewListener.
        nativeAd.controller.listener = new NativeAdListenerBridge(nativeAd, nativeAdViewListener);
        // Throws if this controller is already marked as loading. loadStarted is set to true just
        // below, so a repeated load on the same controller would stop here.
        if (nativeAd.controller.loadStarted) {
            throw new IllegalStateException("loadAd cannot be called more than once");
        }
        // The start time, the flag and the media cache flag are all recorded before the request object
        // exists.
        nativeAd.controller.loadStartTime = System.currentTimeMillis();
        nativeAd.controller.loadStarted = true;
        nativeAd.controller.mediaCacheFlag = mediaCacheFlag;
        // precacheMode changes only when the media cache flag equals NONE.
        if (mediaCacheFlag.equals(NativeMediaCacheFlag.NONE)) {
            nativeAd.controller.precacheMode = MediaPrecacher.Mode.NONE;
        }
        // The request object is built and given its listener before loadAd(null) is called on it. Keep
        // that order.
        nativeAd.controller.requestController = new DisplayAdController(nativeAd.controller.context, nativeAd.controller.placementId, nativeAd.controller.templateType, nativeAd.controller.getPlacementType(), null, AdRequestKind.NATIVE, 1, true);
        // The request listener is built from the native ad's controller, which ties the request
        // back to that controller's state.
        nativeAd.controller.requestController.listener = new NativeRequestListener(nativeAd.controller);
        nativeAd.controller.requestController.loadAd((String) null);
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdClosed() {
    }
}
