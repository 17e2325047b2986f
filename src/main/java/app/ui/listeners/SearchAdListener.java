package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import app.ads.AppConfig;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SearchActivity;
import com.calrevio.movieTAGlove.R;

/**
 * Ad callbacks for the search screen. Only a failed load does anything; the other callbacks are
 * empty.
 */
public class SearchAdListener extends AdListener {
    public final Jagattraya_SearchActivity activity;

    public SearchAdListener(Jagattraya_SearchActivity activity) {
        this.activity = activity;
    }

    // Falls back to a Facebook banner when the AdMob ad fails to load.
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The container and the replacement ad view live in static fields of the activity. Every
        // instance shares them, and each failure reassigns them.
        Jagattraya_SearchActivity.relativeLayoutStatic = this.activity.findViewById(R.id.layout_ad);
        Jagattraya_SearchActivity.interstitialAdStatic = new com.facebook.ads.AdView(this.activity.getApplicationContext(), AppConfig.facebookBannerId, com.facebook.ads.AdSize.BANNER_320_50);
        Jagattraya_SearchActivity.relativeLayoutStatic.addView(Jagattraya_SearchActivity.interstitialAdStatic);
        Jagattraya_SearchActivity.interstitialAdStatic.loadAd();
        Jagattraya_SearchActivity.interstitialAdStatic.setAdListener(new SearchBannerAdListener(this));
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
    }
}
