package app.ads;

import android.content.Context;

import com.facebook.a.b_2;
import com.facebook.a.j_2;
import com.facebook.a.x;
import com.facebook.a.z;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Listener for the x ad from InterstitialManager. The two-argument callback falls back to an AdMob
 * interstitial.
 */
public final class FacebookInterstitialFallback implements z {
    public final Context context;
    public final x facebookInterstitial;

    public FacebookInterstitialFallback(Context ctx, x facebookInterstitial) {
        this.context = ctx;
        this.facebookInterstitial = facebookInterstitial;
    }

    @Override
    public void a(b_2 ad, j_2 adError) {
        InterstitialAd mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(AppConfig.admobInterstitialId);
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // InterstitialShowListener shows this ad on load, or a StartApp ad on failure.
        mInterstitialAd.setAdListener(new InterstitialShowListener(this, mInterstitialAd));
    }

    @Override
    public void a(b_2 ad) {
        // The one-argument callback calls b() on the stored x ad.
        facebookInterstitial.b();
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
