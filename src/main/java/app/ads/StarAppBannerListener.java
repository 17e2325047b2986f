package app.ads;

import android.widget.RelativeLayout;

import com.facebook.a.b_2;
import com.facebook.a.j_2;
import com.facebook.a.m;
import com.calrevio.movieTAGlove.R;
import com.startapp.android.publish.ads.banner.Banner;

/**
 * Listener for the banner that NativeAdViewListener places in the starApp container.
 */
public class StarAppBannerListener implements m {

    public final NativeAdViewListener owner;

    public StarAppBannerListener(NativeAdViewListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(b_2 ad, j_2 adError) {
        // The activity is reached through the native listener's parent. The banner goes into the
        // same starApp container, centred and not cleared first.
        RelativeLayout starAppBar = owner.parent.activity.findViewById(R.id.starApp);
        Banner banner = new Banner(owner.parent.activity.getApplicationContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        starAppBar.addView(banner, params);
    }

    @Override
    public void a(b_2 ad) {
    }

    @Override
    public void b(b_2 ad) {
    }

    @Override
    public void c(b_2 ad) {
    }
}
