// Stand-in for Facebook Audience Network's InterstitialAdListener (com.facebook.ads.InterstitialAdListener),
// named as the app's code names it.
package com.facebook.a;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;

public interface z extends AdListener {
    /** onInterstitialDisplayed */
    void d(Ad ad);

    /** onInterstitialDismissed */
    void e(Ad ad);
}
