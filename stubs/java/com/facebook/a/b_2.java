// Stand-in for Facebook Audience Network's Ad (com.facebook.ads.Ad), named as the app's code names it.
package com.facebook.a;

/**
 * An ad: the banner, interstitial and native ad stand-ins are all one.
 */
public interface b_2 {
}
