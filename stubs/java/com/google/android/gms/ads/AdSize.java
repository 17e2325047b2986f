// Stand-in for AdMob's AdSize (com.google.android.gms.ads.AdSize, play-services-ads, not served).
package com.google.android.gms.ads;

public final class AdSize {
    /** Full width, height by screen size. */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    public final int width;
    public final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
