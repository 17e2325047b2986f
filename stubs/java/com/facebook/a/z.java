// Stand-in for Facebook Audience Network's InterstitialAdListener (com.facebook.ads.InterstitialAdListener),
// named as the app's code names it.
package com.facebook.a;

public interface z extends m {
    /** onInterstitialDisplayed */
    void d(b_2 ad);

    /** onInterstitialDismissed */
    void e(b_2 ad);
}
