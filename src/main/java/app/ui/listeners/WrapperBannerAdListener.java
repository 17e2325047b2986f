package app.ui.listeners;

import android.widget.RelativeLayout;

import com.calrevio.movieTAGlove.R;
import com.startapp.android.publish.ads.banner.Banner;

public class WrapperBannerAdListener implements com.facebook.a.m {
   public final HomeAdListener host;

   public WrapperBannerAdListener(HomeAdListener host) {
      this.host = host;
   }

   // falls back to a StartApp banner in the same layout
   public void a(com.facebook.a.b_2 ad, com.facebook.a.j_2 error) {
      RelativeLayout adLayout = (RelativeLayout)this.host.activity.findViewById(R.id.layout_ad);
      Banner banner = new Banner(this.host.activity.getApplicationContext());
      android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(-2, -2);
      params.addRule(14);
      adLayout.addView(banner, params);
   }

   public void a(com.facebook.a.b_2 ad) {
   }

   public void b(com.facebook.a.b_2 ad) {
   }

   public void c(com.facebook.a.b_2 ad) {
   }
}
