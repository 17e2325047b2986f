package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.a.x;
import com.facebook.a.z;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Listener for the x ad created in InterstitialFallbackListener after AdMob fails.
 */
public class FallbackAdListener implements z {
    public final InterstitialFallbackListener adHost;
    public final x fallbackAd;

    public FallbackAdListener(InterstitialFallbackListener adHost, x fallbackAd) {
        this.adHost = adHost;
        this.fallbackAd = fallbackAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The two-argument callback shows a StartApp ad with the host's context.
        StartAppAd.showAd(adHost.context);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The one-argument callback calls b() on the same x ad.
        fallbackAd.b();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void d(Ad ad) {
    }

    @Override
    public void e(Ad ad) {
    }
}
