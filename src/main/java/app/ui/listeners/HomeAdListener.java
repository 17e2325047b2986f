/*
 * Reacts to AdMob banner events on the home screen, and only a load failure does anything. On
 * failure it builds a Facebook 320x50 banner with the configured id, places it in R.id.layout_ad
 * and starts loading it. It then attaches HomeFacebookBannerAdListener, which receives this
 * listener. The container and banner live in static fields of the home activity and are replaced
 * on each failure.
 */
package app.ui.listeners;

import app.ads.AppConfig;

import com.google.android.gms.ads.AdListener;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;
import com.calrevio.movieTAGlove.R;

public class HomeAdListener extends AdListener {
    public final Jagattraya_HomeActivity activity;

    public HomeAdListener(Jagattraya_HomeActivity activity) {
        this.activity = activity;
    }

    // Falls back to a Facebook banner when the AdMob banner fails
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Because these fields are static, a second failure overwrites the references, and nothing
        // here removes the earlier banner view.
        Jagattraya_HomeActivity.facebookAdLayout = activity.findViewById(R.id.layout_ad);
        Jagattraya_HomeActivity.facebookAdView = new com.facebook.ads.AdView(activity.getApplicationContext(), AppConfig.facebookBannerId, com.facebook.ads.AdSize.BANNER_320_50);
        Jagattraya_HomeActivity.facebookAdLayout.addView(Jagattraya_HomeActivity.facebookAdView);
        Jagattraya_HomeActivity.facebookAdView.loadAd();
        // HomeFacebookBannerAdListener is attached after the banner has been added.
        Jagattraya_HomeActivity.facebookAdView.setAdListener(new HomeFacebookBannerAdListener(this));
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
