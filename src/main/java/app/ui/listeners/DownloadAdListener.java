/*
 * Reacts to AdMob banner events on the download screen, and only a load failure does anything. On
 * failure it builds a Facebook 320x50 banner with the configured id and puts it in the
 * R.id.layout_ad container. It then starts loading it and attaches DownloadBannerAdListener, which
 * is given this listener so it can reach the activity. The container and banner are kept in static
 * fields of the download activity.
 */
package app.ui.listeners;

import app.ads.AppConfig;

import com.google.android.gms.ads.AdListener;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DownloadActivity;
import com.calrevio.movieTAGlove.R;

public class DownloadAdListener extends AdListener {
    public final Jagattraya_DownloadActivity activity;

    public DownloadAdListener(Jagattraya_DownloadActivity activity) {
        this.activity = activity;
    }

    // Falls back to a Facebook banner when the AdMob banner fails
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // These are static fields, so each failure replaces the stored references, and nothing
        // here removes a banner added by an earlier failure.
        Jagattraya_DownloadActivity.bannerLayout = activity.findViewById(R.id.layout_ad);
        Jagattraya_DownloadActivity.facebookAdView = new com.facebook.ads.AdView(activity.getApplicationContext(), AppConfig.facebookBannerId, com.facebook.ads.AdSize.BANNER_320_50);
        Jagattraya_DownloadActivity.bannerLayout.addView(Jagattraya_DownloadActivity.facebookAdView);
        Jagattraya_DownloadActivity.facebookAdView.loadAd();
        // The Facebook listener is set after loadAd. If that banner also fails, its onError adds a
        // further banner to the same container.
        Jagattraya_DownloadActivity.facebookAdView.setAdListener(new DownloadBannerAdListener(this));
    }

    @Override
    public void onAdLoaded() {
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
