package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * AdMob interstitial listener. It shows the ad when loaded; on failure it creates a Facebook ad with the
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
        com.facebook.ads.InterstitialAd facebookInterstitial = new com.facebook.ads.InterstitialAd(context, AppConfig.fbInterstitialId);
        // The listener is set before loadAd() is called on it.
        facebookInterstitial.listener = new FallbackAdListener(this, facebookInterstitial);
        facebookInterstitial.loadAd();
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
