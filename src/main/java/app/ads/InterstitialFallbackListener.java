package app.ads;

import android.content.Context;

import com.facebook.a.x;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * AdMob interstitial listener. It shows the ad when loaded; on failure it creates an x ad with the
 * configured id.
 */
public final class InterstitialFallbackListener extends AdListener {
    public final InterstitialAd interstitial;
    public final Context context;

    public InterstitialFallbackListener(InterstitialAd interstitial, Context context) {
        this.interstitial = interstitial;
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        x ad2 = new x(context, AppConfig.fbInterstitialId);
        // The listener is set before a() is called on ad2.
        ad2.h = new FallbackAdListener(this, ad2);
        ad2.a();
    }

    @Override
    public void onAdLoaded() {
        interstitial.show();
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
