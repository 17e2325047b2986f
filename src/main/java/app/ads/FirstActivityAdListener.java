/*
 * AdMob banner listener for the first activity. On a load failure it builds a Facebook 320x50
 * banner, stores the container and banner in the activity's static fields, adds the banner and
 * loads it. It then attaches BannerAdListener, which falls back further to a StartApp banner on
 * error. The other AdMob callbacks are empty.
 */
package app.ads;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.calrevio.movieTAGlove.Bhutidayai_logic.Bhutidayai_FirstActivity;
import com.calrevio.movieTAGlove.R;

public class FirstActivityAdListener extends AdListener{

    public final Bhutidayai_FirstActivity activity;

    public FirstActivityAdListener(Bhutidayai_FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // These are static fields, so they hold the views from whichever activity instance failed
        // last.
        Bhutidayai_FirstActivity.adContainer = activity.findViewById(R.id.admobViewContainer);
        Bhutidayai_FirstActivity.adView = new AdView(activity.getApplicationContext(), AppConfig.fbBannerId, AdSize.BANNER_320_50);
        Bhutidayai_FirstActivity.adContainer.addView(Bhutidayai_FirstActivity.adView);
        Bhutidayai_FirstActivity.adView.loadAd();
        // The listener is attached after loadAd() runs, so anything loadAd() reports before this line does
        // not reach BannerAdListener.
        Bhutidayai_FirstActivity.adView.setAdListener(new BannerAdListener(this));
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdClosed() {
    }
}
