/*
 * Final Facebook stage of the AdMob-first interstitial chain. On error it shows a StartApp
 * interstitial using the context held by the InterstitialFallbackListener that created this
 * listener. adHost is read only for that context, and fallbackAd is the ad shown once it loads.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Listener for the Facebook ad created in InterstitialFallbackListener after AdMob fails.
 */
public class FallbackAdListener implements InterstitialAdListener {
    public final InterstitialFallbackListener adHost;
    public final InterstitialAd fallbackAd;

    public FallbackAdListener(InterstitialFallbackListener adHost, InterstitialAd fallbackAd) {
        this.adHost = adHost;
        this.fallbackAd = fallbackAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // showAd is called on the StartAppAd class itself, so no StartApp ad object is kept.
        StartAppAd.showAd(adHost.context);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The one-argument callback calls show() on the same Facebook ad.
        fallbackAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }
}
