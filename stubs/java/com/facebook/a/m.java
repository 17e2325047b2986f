// Stand-in for Facebook Audience Network's AdListener (com.facebook.ads.AdListener), named as the app's code names it.
package com.facebook.a;

public interface m {
    /** onError */
    void a(b_2 ad, j_2 adError);

    /** onAdLoaded */
    void a(b_2 ad);

    /** onAdClicked */
    void b(b_2 ad);

    /** onLoggingImpression */
    void c(b_2 ad);
}
