/*
 * Handles the Facebook banner's callbacks for the host listener's activity, putting a banner from
 * another network in place only when loading fails.
 */
package app.ui.listeners;

import android.widget.RelativeLayout;

import com.calrevio.movieTAGlove.R;
import com.startapp.android.publish.ads.banner.Banner;

/**
 * Attached to a Facebook fallback banner. Only the callback given adError acts, adding a StartApp
 * Banner to the host activity's layout_ad.
 */
public class CategoryBannerAdListener implements com.facebook.ads.AdListener {
    public final CategoryAdListener host;

    public CategoryBannerAdListener(CategoryAdListener host) {
        this.host = host;
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
        // If the activity's layout has no layout_ad view, findViewById gives null and addView
        // throws. Each error callback adds one more banner, built on the application context
        // rather than on the activity.
        RelativeLayout adContainer = this.host.activity.findViewById(R.id.layout_ad);
        Banner banner = new Banner(this.host.activity.getApplicationContext());
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adContainer.addView(banner, bannerParams);
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {
    }
}
