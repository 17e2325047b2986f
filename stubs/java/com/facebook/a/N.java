// Stand-in for Facebook Audience Network's NativeAd (com.facebook.ads.NativeAd), named as the app's code names it.
package com.facebook.a;

import android.content.Context;

public class N extends Q {
    public N(Context context, String placementId) {
        super(context, placementId);
    }
}
