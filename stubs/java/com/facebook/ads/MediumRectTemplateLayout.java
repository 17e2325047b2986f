// Stand-in for Facebook Audience Network's MediumRectTemplateLayout (com.facebook.ads.MediumRectTemplateLayout), the
// view that NativeAdView.render makes for a HEIGHT_300 native ad. Since no ad is ever filled it is never given
// content: an empty view.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import org.json.JSONObject;

public class MediumRectTemplateLayout extends FrameLayout {
    public final NativeAdBase nativeAd;
    public final JSONObject attributes;

    public MediumRectTemplateLayout(Context context, NativeAdBase nativeAd, JSONObject attributes) {
        super(context);
        this.nativeAd = nativeAd;
        this.attributes = attributes;
    }
}
