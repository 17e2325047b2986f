// Stand-in for Facebook Audience Network's AdListener (com.facebook.ads.AdListener): what an ad tells of its load.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
