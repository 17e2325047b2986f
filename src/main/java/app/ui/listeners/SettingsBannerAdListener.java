/*
 * Listens to a Facebook Audience Network ad on the settings screen and acts only on errors. Load,
 * click and impression events are ignored. Each error adds one more banner, so repeated errors
 * leave several banners in the container.
 */
package app.ui.listeners;

import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.calrevio.movieTAGlove.R;
import com.startapp.android.publish.ads.banner.Banner;

/**
 * Shows a StartApp banner in place of the failed ad.
 */
public class SettingsBannerAdListener implements AdListener {
    public final SettingsAdListener owner;

    public SettingsBannerAdListener(SettingsAdListener settingsAdListener) {
        owner = settingsAdListener;
    }


    @Override
    public void onError(Ad ad, AdError error) {
        // layout_ad must exist in the owning listener's activity layout, otherwise addView fails
        // on a null layout.
        RelativeLayout layout = owner.activity.findViewById(R.id.layout_ad);
        // The banner is built with the application context, not the activity, and sized to wrap
        // its content.
        Banner startAppBanner = new Banner(owner.activity.getApplicationContext());
        RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);

        layout.addView(startAppBanner, bannerParameters);
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
