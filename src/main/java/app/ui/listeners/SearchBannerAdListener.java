package app.ui.listeners;

import android.widget.RelativeLayout;

import com.calrevio.movieTAGlove.R;
import com.startapp.android.publish.ads.banner.Banner;

/**
 * Attached to the search screen's Facebook fallback banner. Only the callback given adError acts,
 * adding a StartApp Banner to layout_ad.
 */
public class SearchBannerAdListener implements com.facebook.ads.AdListener {
    public final SearchAdListener host;

    public SearchBannerAdListener(SearchAdListener host) {
        this.host = host;
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
        RelativeLayout adContainer = this.host.activity.findViewById(R.id.layout_ad);
        Banner banner = new Banner(this.host.activity.getApplicationContext());
        // -2 is WRAP_CONTENT and rule 14 is CENTER_HORIZONTAL.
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
