package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import app.ads.AppConfig;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_GenresActivity;
import com.calrevio.movieTAGlove.R;

/**
 * Ad callbacks for the genres screen. Only a failed load does anything; the other callbacks are
 * empty.
 */
public class GenresAdListener extends AdListener {
    public final Jagattraya_GenresActivity activity;

    public GenresAdListener(Jagattraya_GenresActivity activity) {
        this.activity = activity;
    }

    // Falls back to a Facebook banner when the AdMob ad fails to load.
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The container and the replacement ad view live in fields of this listener's activity,
        // and each failure reassigns them.
        this.activity.adLayout = this.activity.findViewById(R.id.layout_ad);
        this.activity.facebookAdView = new com.facebook.ads.AdView(this.activity.getApplicationContext(), AppConfig.facebookBannerId, com.facebook.ads.AdSize.BANNER_320_50);
        this.activity.adLayout.addView(this.activity.facebookAdView);
        this.activity.facebookAdView.loadAd();
        this.activity.facebookAdView.setAdListener(new GenresBannerAdListener(this));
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
