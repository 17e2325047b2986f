// Stand-in for Facebook Audience Network's internal native ad controller (com.facebook.ads.internal.*, the field
// NativeAdBase keeps), with the fields the app's code sets and reads when it loads and renders a native ad itself.
package com.facebook.a.b.o;

import android.content.Context;

import com.facebook.a.P;
import com.facebook.a.b.b.la;
import com.facebook.a.b.m_2;

import org.json.JSONObject;

public class f {
    public final Context d;
    public final String e;
    /** Template type: 0, none chosen. */
    public final int m = 0;
    /** The listener hook. */
    public P g;
    /** Whether loading has begun. */
    public boolean j;
    /** When loading began. */
    public long D;
    public h_2 F;
    public la.a_2 G;
    /** The request. */
    public m_2 i;
    /** The loaded ad; stays null, since no ad is ever filled. */
    public g k;
    /** The template value of the view type to render. */
    public int y;

    public f(Context context, String placementId) {
        this.d = context;
        this.e = placementId;
    }

    /** The placement type. */
    public String d() {
        return "native";
    }

    /** isAdLoaded */
    public boolean e() {
        return k != null;
    }

    /** The view attributes the loaded ad carries. */
    public JSONObject g() {
        return k == null ? null : k.attributes;
    }
}
