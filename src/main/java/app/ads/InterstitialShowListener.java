/*
 * Listener for the AdMob interstitial that FacebookInterstitialFallback requests after a Facebook
 * failure. It shows that ad once loaded, and on a load failure it shows a StartApp interstitial
 * through the owner's context. The open, close and leave callbacks are empty.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class InterstitialShowListener extends AdListener {

    public final InterstitialAd interstitial;
    public final FacebookInterstitialFallback owner;

    public InterstitialShowListener(FacebookInterstitialFallback owner, InterstitialAd interstitial) {
        this.owner = owner;
        this.interstitial = interstitial;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        StartAppAd.showAd(owner.context);
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLoaded() {
        interstitial.show();
    }

    @Override
    public void onAdOpened() {
    }
}
