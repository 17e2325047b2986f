// Stand-in for Facebook Audience Network's NativeAdView (com.facebook.ads.NativeAdView): of it the app's code uses
// only the view type, Type.
package com.facebook.ads;

public class NativeAdView {
    public enum Type {
        HEIGHT_300(300);

        private final int height;

        Type(int height) {
            this.height = height;
        }

        /** The template value the internal controller keeps: the view height in dp. */
        public int getValue() {
            return height;
        }
    }
}
