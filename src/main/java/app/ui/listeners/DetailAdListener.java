/*
 * Fallback for the detail screen's Google ad banner: when that ad fails to load, a Facebook
 * Audience Network 320x50 banner is created in the layout_ad container, loaded, and given a
 * ContainerBannerAdListener. Only a load failure triggers any action; the other callbacks do
 * nothing.
 */
package app.ui.listeners;

import app.ads.AppConfig;
import com.google.android.gms.ads.AdListener;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;
import com.calrevio.movieTAGlove.R;

public class DetailAdListener extends AdListener {
    public final Jagattraya_DetailActivity detailActivity;

    public DetailAdListener(Jagattraya_DetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The container and banner go into static fields of Jagattraya_DetailActivity, so every
        // instance of that activity shares them.
        Jagattraya_DetailActivity.adLayout = detailActivity.findViewById(R.id.layout_ad);
        Jagattraya_DetailActivity.facebookAdView = new com.facebook.ads.AdView(detailActivity.getApplicationContext(), AppConfig.facebookPlacementId, com.facebook.ads.AdSize.BANNER_320_50);
        Jagattraya_DetailActivity.adLayout.addView(Jagattraya_DetailActivity.facebookAdView);
        Jagattraya_DetailActivity.facebookAdView.loadAd();
        Jagattraya_DetailActivity.facebookAdView.setAdListener(new ContainerBannerAdListener(this));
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
