/*
 * Second stage of the Facebook-first interstitial chain started by InterstitialManager. If the
 * Facebook ad fails, an AdMob interstitial is requested and handed to InterstitialShowListener,
 * which shows it on load or turns to a StartApp ad on failure. The context field is shared with
 * that listener, which reads it through its owner reference.
 */
package app.ads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Listener for the Facebook ad from InterstitialManager. The two-argument callback falls back to an AdMob
 * interstitial.
 */
public final class FacebookInterstitialFallback implements InterstitialAdListener {
    public final Context context;
    public final com.facebook.ads.InterstitialAd facebookInterstitial;

    public FacebookInterstitialFallback(Context ctx, com.facebook.ads.InterstitialAd facebookInterstitial) {
        this.context = ctx;
        this.facebookInterstitial = facebookInterstitial;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        InterstitialAd admobInterstitial = new InterstitialAd(context);
        admobInterstitial.setAdUnitId(AppConfig.admobInterstitialId);
        admobInterstitial.loadAd(new AdRequest.Builder().build());
        // loadAd runs before this listener is attached, so a result delivered before setAdListener
        // runs does not reach InterstitialShowListener.
        admobInterstitial.setAdListener(new InterstitialShowListener(this, admobInterstitial));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The one-argument callback calls show() on the stored Facebook ad.
        facebookInterstitial.show();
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
