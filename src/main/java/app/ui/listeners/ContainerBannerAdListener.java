/*
 * Handles Facebook Audience Network banner callbacks for the detail screen. When that banner fails
 * to load, a StartApp banner is added to the same ad container instead. Load, click and impression
 * events do nothing.
 */
package app.ui.listeners;

import android.widget.RelativeLayout;

import com.calrevio.movieTAGlove.R;
import com.startapp.android.publish.ads.banner.Banner;

public class ContainerBannerAdListener implements com.facebook.ads.AdListener {
   public final DetailAdListener host;

   public ContainerBannerAdListener(DetailAdListener host) {
      this.host = host;
   }

   // falls back to a StartApp banner in the same layout
   public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
      // The container is found through the host listener's detail activity, so that activity's
      // layout, holding layout_ad, must already be set when the error arrives.
      RelativeLayout adLayout = this.host.detailActivity.findViewById(R.id.layout_ad);
      Banner banner = new Banner(this.host.detailActivity.getApplicationContext());
      android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      params.addRule(RelativeLayout.CENTER_HORIZONTAL);
      adLayout.addView(banner, params);
   }

   public void onAdLoaded(com.facebook.ads.Ad ad) {
   }

   public void onAdClicked(com.facebook.ads.Ad ad) {
   }

   public void onLoggingImpression(com.facebook.ads.Ad ad) {
   }
}
