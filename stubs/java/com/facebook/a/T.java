// Stand-in for Facebook Audience Network's NativeAdView.Type (com.facebook.ads.NativeAdView.Type), named as the
// app's code names it.
package com.facebook.a;

public enum T {
    HEIGHT_300(300);

    private final int height;

    T(int height) {
        this.height = height;
    }

    /** The template value the internal controller keeps: the view height in dp. */
    public int a() {
        return height;
    }
}
