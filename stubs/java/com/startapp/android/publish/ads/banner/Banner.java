// Stand-in for StartApp's Banner (com.startapp.android.publish.ads.banner.Banner, not served). No ad is ever
// filled: the banner is an empty view.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    public Banner(Context context) {
        super(context);
    }
}
