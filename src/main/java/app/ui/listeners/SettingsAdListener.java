/*
 * Fallback for the settings screen's Google ad banner: when that ad fails to load, a Facebook
 * Audience Network 320x50 banner is created in the layout_ad container, loaded, and given a
 * SettingsBannerAdListener. Only a load failure triggers any action; the other callbacks do
 * nothing.
 */
package app.ui.listeners;

import app.ads.AppConfig;
import com.google.android.gms.ads.AdListener;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;
import com.calrevio.movieTAGlove.R;

public class SettingsAdListener extends AdListener {
    public final Jagattraya_SettingActivity activity;

    public SettingsAdListener(Jagattraya_SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The container and banner go into static fields of Jagattraya_SettingActivity, so every
        // instance of that activity shares them.
        Jagattraya_SettingActivity.facebookAdLayout = activity.findViewById(R.id.layout_ad);
        Jagattraya_SettingActivity.facebookAdView = new com.facebook.ads.AdView(activity.getApplicationContext(), AppConfig.facebookPlacementId, com.facebook.ads.AdSize.BANNER_320_50);
        Jagattraya_SettingActivity.facebookAdLayout.addView(Jagattraya_SettingActivity.facebookAdView);
        Jagattraya_SettingActivity.facebookAdView.loadAd();
        Jagattraya_SettingActivity.facebookAdView.setAdListener(new SettingsBannerAdListener(this));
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
