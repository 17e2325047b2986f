package app.ui.listeners;

import android.widget.RelativeLayout;

import com.facebook.a.b_2;
import com.facebook.a.j_2;
import com.facebook.a.m;
import com.calrevio.movieTAGlove.R;
import com.startapp.android.publish.ads.banner.Banner;

/**
 * Shows a StartApp banner in place of the failed ad.
 */
public class AdLoadListener implements m {
    public final SettingsAdListener owner;

    public AdLoadListener(SettingsAdListener settingsAdListener) {
        owner = settingsAdListener;
    }


    /**
     * Adds a centered, wrap-content StartApp banner to layout_ad, and each call adds another
     * banner. layout_ad must be a RelativeLayout in the owner activity, or the cast fails.
     */
    @Override
    public void a(b_2 ad, j_2 error) {
        RelativeLayout layout = (RelativeLayout)owner.activity.findViewById(R.id.layout_ad);
        Banner startAppBanner = new Banner(owner.activity.getApplicationContext());
        RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);

        layout.addView(startAppBanner, bannerParameters);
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
