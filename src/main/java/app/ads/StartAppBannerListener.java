/*
 * Handles the Facebook banner that NativeAdViewListener adds to the starApp layout after a native
 * ad error. On a banner error it adds a StartApp banner, wrap-content sized and centred
 * horizontally, to that same layout. It reaches the activity through owner.parent.activity. The
 * other callbacks are empty.
 */
package app.ads;

import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.calrevio.movieTAGlove.R;
import com.startapp.android.publish.ads.banner.Banner;

public class StartAppBannerListener implements AdListener {

    public final NativeAdViewListener owner;

    public StartAppBannerListener(NativeAdViewListener owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        RelativeLayout starAppBar = owner.parent.activity.findViewById(R.id.starApp);
        Banner banner = new Banner(owner.parent.activity.getApplicationContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        starAppBar.addView(banner, params);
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
