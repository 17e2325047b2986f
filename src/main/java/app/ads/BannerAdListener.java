package app.ads;

import android.widget.RelativeLayout;

import com.facebook.a.b_2;
import com.facebook.a.j_2;
import com.facebook.a.m;
import com.calrevio.movieTAGlove.R;
import com.startapp.android.publish.ads.banner.Banner;

/**
 * Listener for the banner created in FirstActivityAdListener. Only the two-argument callback does
 * anything.
 */
public class BannerAdListener implements m {

    public final FirstActivityAdListener owner;

    public BannerAdListener(FirstActivityAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(b_2 ad, j_2 adError) {
        // That callback puts a StartApp banner, centred horizontally, into the same container the
        // first banner went into.
        RelativeLayout container = owner.activity.findViewById(R.id.admobViewContainer);
        Banner banner = new Banner(owner.activity.getApplicationContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The container is not cleared first, so each call adds one more view.
        container.addView(banner, params);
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
