// Stand-in for Facebook Audience Network's internal rendered native ad view (behind NativeAdView.render), named as
// the app's code names it. Since no ad is ever filled it is never given content: an empty view.
package com.facebook.a;

import android.content.Context;
import android.widget.FrameLayout;

import org.json.JSONObject;

public class a_2 extends FrameLayout {
    public final Q nativeAd;
    public final JSONObject attributes;

    public a_2(Context context, Q nativeAd, JSONObject attributes) {
        super(context);
        this.nativeAd = nativeAd;
        this.attributes = attributes;
    }
}
