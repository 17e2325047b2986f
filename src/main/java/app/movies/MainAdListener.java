/*
 * Listens to the Audience Network banner; on failure it puts a StartApp banner in its place, and
 * loads, clicks and impressions are ignored.
 */
package app.movies;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.calrevio.movieTAGlove.R;
import com.startapp.android.publish.ads.banner.Banner;

/**
 * Listener of the screen's Audience Network banner. When it fails, a StartApp Banner is added,
 * centred, to the screen's adView container.
 */
public class MainAdListener implements com.facebook.ads.AdListener {
    public final Activity activity;

    public MainAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
        // The screen must contain a RelativeLayout with id adView; otherwise findViewById returns
        // null and addView throws.
        RelativeLayout adContainer = activity.findViewById(R.id.adView);
        // Built with the application context; each error adds one more banner to the container.
        Banner banner = new Banner(activity.getApplicationContext());
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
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
