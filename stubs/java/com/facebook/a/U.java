// Stand-in for Facebook Audience Network's NativeAdViewAttributes (com.facebook.ads.NativeAdViewAttributes), named
// as the app's code names it.
package com.facebook.a;

import org.json.JSONObject;

public class U {
    /** The attributes; empty means the defaults. */
    public final JSONObject a;

    public U() {
        this(new JSONObject());
    }

    public U(JSONObject attributes) {
        this.a = attributes;
    }
}
