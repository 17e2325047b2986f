package app.ads;

import com.facebook.a.b_2;
import com.facebook.a.j_2;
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
    public void a(b_2 ad, j_2 adError) {
        // The two-argument callback shows a StartApp ad with the host's context.
        StartAppAd.showAd(adHost.context);
    }

    @Override
    public void a(b_2 ad) {
        // The one-argument callback calls b() on the same x ad.
        fallbackAd.b();
    }

    @Override
    public void b(b_2 ad) {
    }

    @Override
    public void c(b_2 ad) {
    }

    @Override
    public void d(b_2 ad) {
    }

    @Override
    public void e(b_2 ad) {
    }
}
