/*
 * Third step of the history screen's banner fallback, reached when the Facebook banner set up by
 * HistoryAdListener reports an error. owner serves only to reach that listener's activity, and the
 * remaining callbacks do nothing.
 */
package app.ui.listeners;

import android.widget.RelativeLayout;

import com.calrevio.movieTAGlove.R;
import com.startapp.android.publish.ads.banner.Banner;

public class HistoryBannerAdListener implements com.facebook.ads.AdListener {
    public final HistoryAdListener owner;

    public HistoryBannerAdListener(HistoryAdListener owner) {
        this.owner = owner;
    }

    /**
     * Each call adds one more StartApp banner to R.id.layout_ad.
     */
    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
        // The activity layout must contain layout_ad, or addView below throws.
        RelativeLayout adLayout = this.owner.activity.findViewById(R.id.layout_ad);
        // Built with the application context and not stored in a field of this class.
        Banner startAppBanner = new Banner(this.owner.activity.getApplicationContext());
        RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Sized to its content and centered horizontally within layout_ad.
        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adLayout.addView(startAppBanner, bannerParameters);
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
    }
}
