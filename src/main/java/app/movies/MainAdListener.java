package app.movies;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.calrevio.movieTAGlove.R;
import com.startapp.android.publish.ads.banner.Banner;

/**
 * Listener of the screen's Audience Network banner. When it fails, a StartApp Banner is added,
 * centred, to the screen's adView container.
 */
public class MainAdListener implements com.facebook.a.m {
    public final Activity activity;

    public MainAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.facebook.a.b_2 ad) {
    }

    @Override
    public void a(com.facebook.a.b_2 ad, com.facebook.a.j_2 adError) {
        RelativeLayout adContainer = activity.findViewById(R.id.adView);
        Banner banner = new Banner(activity.getApplicationContext());
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adContainer.addView(banner, bannerParams);
    }

    @Override
    public void b(com.facebook.a.b_2 ad) {
    }

    @Override
    public void c(com.facebook.a.b_2 ad) {
    }
}
