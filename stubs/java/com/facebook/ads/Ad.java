// Stand-in for Facebook Audience Network's Ad (com.facebook.ads.Ad), the ad service's SDK, which the app's code
// uses as the type of every ad its listeners hear of.
package com.facebook.ads;

/**
 * An ad: the banner, interstitial and native ad stand-ins are all one.
 */
public interface Ad {
}
