package app.ads;

import android.widget.RelativeLayout;

import com.facebook.ads.NativeAd;
import com.facebook.a.P;
import com.facebook.ads.NativeAdBase;
import com.facebook.a.b.b.la;
import com.facebook.a.b.m_2;
import com.google.android.gms.ads.AdListener;
import com.calrevio.movieTAGlove.Bhutidayai_logic.Bhutidayai_FirstActivity;
import com.calrevio.movieTAGlove.R;

/**
 * AdMob listener. On load failure it loads a native ad into the starApp container.
 */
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
        com.facebook.a.b.o.h_2 flowBuilder = NativeAdBase.MediaCacheFlag.ALL.d;
        // The listener hook is attached before the once-only check below.
        nativeAd.a.g = new P(nativeAd, nativeAdViewListener);
        // Throws if the flag is already set. The flag is set two lines later, so a second pass on
        // the same ad fails here.
        if (nativeAd.a.j) {
            throw new IllegalStateException("loadAd cannot be called more than once");
        }
        // The start time, the flag and the flow value are all recorded before the request object
        // exists.
        nativeAd.a.D = System.currentTimeMillis();
        nativeAd.a.j = true;
        nativeAd.a.F = flowBuilder;
        // G changes only when the flow value equals NONE.
        if (flowBuilder.equals(com.facebook.a.b.o.h_2.NONE)) {
            nativeAd.a.G = la.a_2.NONE;
        }
        // The request object is built and given its listener before a(null) is called on it. Keep
        // that order.
        nativeAd.a.i = new m_2(nativeAd.a.d, nativeAd.a.e, nativeAd.a.m, nativeAd.a.d(), null, com.facebook.a.b.o.n.a, 1, true);
        nativeAd.a.i.d = new com.facebook.a.b.o.j_2(nativeAd.a);
        nativeAd.a.i.a((String) null);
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
