/*
 * Handles the Facebook banner that FirstActivityAdListener creates after an AdMob banner fails to
 * load. Only a Facebook error does anything: it adds a StartApp banner, wrap-content sized and
 * centred horizontally, to the same admobViewContainer layout. It reaches the activity through the
 * owning listener. The load, click and impression callbacks are empty.
 */
package app.ads;

import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.calrevio.movieTAGlove.R;
import com.startapp.android.publish.ads.banner.Banner;

public class BannerAdListener implements AdListener {

    public final FirstActivityAdListener owner;

    public BannerAdListener(FirstActivityAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        RelativeLayout container = owner.activity.findViewById(R.id.admobViewContainer);
        Banner banner = new Banner(owner.activity.getApplicationContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        container.addView(banner, params);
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
