// Stand-in for Facebook Audience Network's AdSize (com.facebook.ads.AdSize), named as the app's code names it.
package com.facebook.a;

public class o {
    /** BANNER_320_50 */
    public static final o a = new o(320, 50);

    public final int width;
    public final int height;

    private o(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
