// Stand-in for StartApp's StartAppAd (com.startapp.android.publish.adsCommon.StartAppAd, not served). No ad is ever
// filled: showAd shows nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public static void showAd(Context context) {
    }
}
