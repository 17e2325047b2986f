// Stand-in for Facebook Audience Network's NativeAdViewAttributes (com.facebook.ads.NativeAdViewAttributes).
package com.facebook.ads;

import org.json.JSONObject;

public class NativeAdViewAttributes {
    /** The attributes; empty means the defaults. */
    public final JSONObject json;

    public NativeAdViewAttributes() {
        this(new JSONObject());
    }

    public NativeAdViewAttributes(JSONObject attributes) {
        this.json = attributes;
    }
}
