/*
 * Handles the Google Mobile Ads banner of the history screen. Only a load failure acts: it places
 * a Facebook banner in layout_ad and attaches HistoryBannerAdListener, which adds a StartApp
 * banner if the Facebook one fails too.
 */
package app.ui.listeners;

import app.ads.AppConfig;
import com.google.android.gms.ads.AdListener;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;
import com.calrevio.movieTAGlove.R;

public class HistoryAdListener extends AdListener {
    public final Jagattraya_HistoryActivity activity;

    public HistoryAdListener(Jagattraya_HistoryActivity historyActivity) {
        activity = historyActivity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Both the container and the Facebook view are stored in the activity's adLayout and
        // facebookAdView fields, replacing any earlier values.
        activity.adLayout = activity.findViewById(R.id.layout_ad);
        activity.facebookAdView = new com.facebook.ads.AdView(activity.getApplicationContext(), AppConfig.facebookPlacementId, com.facebook.ads.AdSize.BANNER_320_50);
        activity.adLayout.addView(activity.facebookAdView);
        activity.facebookAdView.loadAd();
        activity.facebookAdView.setAdListener(new HistoryBannerAdListener(this));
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
