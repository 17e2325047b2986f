/*
 * Handles Facebook banner events for the download screen, and only an error does anything. On
 * error it reaches the activity through the parent DownloadAdListener and adds a StartApp Banner
 * to the same R.id.layout_ad container.
 */
package app.ui.listeners;

import android.widget.RelativeLayout;

import com.calrevio.movieTAGlove.R;
import com.startapp.android.publish.ads.banner.Banner;

public class DownloadBannerAdListener implements com.facebook.ads.AdListener {
    public final DownloadAdListener parentListener;

    public DownloadBannerAdListener(DownloadAdListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
        // addView appends the new banner as the container's last child, and nothing here removes
        // the Facebook view added before it.
        RelativeLayout adContainer = parentListener.activity.findViewById(R.id.layout_ad);
        Banner banner = new Banner(parentListener.activity.getApplicationContext());
        // The banner takes its own size and is centred horizontally.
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
