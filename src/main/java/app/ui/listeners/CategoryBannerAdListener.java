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
        RelativeLayout adContainer = this.host.activity.findViewById(R.id.layout_ad);
        Banner banner = new Banner(this.host.activity.getApplicationContext());
        // -2 is WRAP_CONTENT and rule 14 is CENTER_HORIZONTAL, so the banner is content-sized and
        // centred.
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(-2, -2);
        bannerParams.addRule(14);
        adContainer.addView(banner, bannerParams);
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {
    }
}
