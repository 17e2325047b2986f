/*
 * Last step of the chain for the starApp slot. StarAppFallbackListener starts a Facebook native ad
 * request with this listener attached. A loaded ad is rendered as a height-300 medium rectangle
 * template in the starApp container. On error, a Facebook banner is added to the starApp layout,
 * and that banner's own error handler adds a StartApp banner. The parent reference supplies the
 * activity, and StartAppBannerListener reaches the activity through this object's parent field.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediumRectTemplateLayout;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.calrevio.movieTAGlove.Bhutidayai_logic.Bhutidayai_FirstActivity;
import com.calrevio.movieTAGlove.R;

/**
 * Listener for the native ad loaded by StarAppFallbackListener. onError switches to a
 * banner, and onAdLoaded renders the native ad.
 */
public class NativeAdViewListener implements NativeAdListener {
    public final StarAppFallbackListener parent;
    public final NativeAd loader;
    public final RelativeLayout container;

    public NativeAdViewListener(StarAppFallbackListener parent, NativeAd loader, RelativeLayout container) {
        this.parent = parent;
        this.loader = loader;
        this.container = container;
    }

    /**
     * Does nothing when called.
     */
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // This writes the activity's static adContainer and adView, the same fields
        // FirstActivityAdListener sets for the admob container, so the last writer wins.
        Bhutidayai_FirstActivity.adContainer = parent.activity.findViewById(R.id.starApp);
        Bhutidayai_FirstActivity.adView = new AdView(parent.activity.getApplicationContext(), AppConfig.fbBannerId, AdSize.BANNER_320_50);
        Bhutidayai_FirstActivity.adContainer.addView(Bhutidayai_FirstActivity.adView);
        Bhutidayai_FirstActivity.adView.loadAd();
        Bhutidayai_FirstActivity.adView.setAdListener(new StartAppBannerListener(this));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only the ad passed in at construction is rendered. Callbacks for any other ad object are
        // ignored, by reference comparison.
        if (ad == loader) {
            container.setVisibility(View.VISIBLE);
            Context context = parent.activity.getApplicationContext();
            NativeAdBase nativeAd = loader;
            NativeAdView.Type viewType = NativeAdView.Type.HEIGHT_300;
            // ready ends true only when the controller reports a loaded ad and that ad has native
            // config enabled. The if/else only restates that conjunction.
            boolean ready = nativeAd.controller.isAdLoaded();
            if (ready && nativeAd.controller.loadedAd.isNativeConfigEnabled()) {
                ready = true;
            } else {
                ready = false;
            }
            // When ready, attributes come from getAdViewAttributes(), or stay null if it returns null. Otherwise a
            // default NativeAdViewAttributes is built.
            NativeAdViewAttributes attributes = null;
            if (ready) {
                if (nativeAd.controller.getAdViewAttributes() == null) {
                    attributes = null;
                } else {
                    attributes = new NativeAdViewAttributes(nativeAd.controller.getAdViewAttributes());
                }
            } else {
                attributes = new NativeAdViewAttributes();
            }
            // Written before the template layout is built from nativeAd.
            nativeAd.controller.viewTypeValue = viewType.getValue();
            MediumRectTemplateLayout adview = new MediumRectTemplateLayout(context, nativeAd, attributes != null ? attributes.json : null);

            // Clearing first leaves the template as the container's only child, even if a view was
            // added there earlier.
            container.removeAllViews();
            container.addView(adview);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
