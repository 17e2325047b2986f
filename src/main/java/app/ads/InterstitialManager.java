package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Chooses interstitial provider and throttles display frequency.
 */
public class InterstitialManager {

    /**
     * Static, so the count persists across calls for as long as the process lives, and both
     * providers share it.
     */
    public static int adCounter = AppConfig.interstitialStart;
    public static int adInterval = AppConfig.interstitialInterval;

    /**
     * Shows an interstitial according to current counters and provider flag.
     * Starts provider loading and displays via listeners when ready.
     */
    public static void showInterstitialIfDue(Context ctx) {
        // Only exactly "true" selects AdMob first; any other value selects Facebook first.
        if (AppConfig.useAdmobInterstitial.equals("true")) {
            adCounter++;

            // Fires when the count equals adInterval, then restarts at 0. With a start of 1 and an
            // interval of 3, the 2nd call fires, then every 3rd call after it. A start at or above
            // the interval means equality is never reached.
            if (adCounter == adInterval) {
                InterstitialAd admobInterstitial = new InterstitialAd(ctx);
                adCounter = 0;
                admobInterstitial.setAdUnitId(AppConfig.admobInterstitialId);
                admobInterstitial.loadAd(new AdRequest.Builder().build());
                admobInterstitial.setAdListener(new InterstitialFallbackListener(admobInterstitial, ctx));
            }
        } else {
            adCounter++;

            if (adCounter == adInterval) {
                com.facebook.ads.InterstitialAd facebookInterstitial = new com.facebook.ads.InterstitialAd(ctx, AppConfig.fbInterstitialId);
                adCounter = 0;
                facebookInterstitial.setAdListener(new FacebookInterstitialFallback(ctx, facebookInterstitial));
                facebookInterstitial.loadAd();
            }
        }
    }
}
