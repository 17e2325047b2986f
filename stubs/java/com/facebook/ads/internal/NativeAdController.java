// Stand-in for an internal class of Facebook Audience Network (com.facebook.ads.internal.*, real name not
// knowable): the native ad controller that NativeAdBase keeps, with the fields the app's code sets and reads when it
// loads and renders a native ad itself.
package com.facebook.ads.internal;

import android.content.Context;

import org.json.JSONObject;

public class NativeAdController {
    public final Context context;
    public final String placementId;
    /** Template type: 0, none chosen. */
    public final int templateType = 0;
    public NativeAdListenerBridge listener;
    /** Whether loading has begun. */
    public boolean loadStarted;
    /** When loading began. */
    public long loadStartTime;
    public NativeMediaCacheFlag mediaCacheFlag;
    public MediaPrecacher.Mode precacheMode;
    public DisplayAdController requestController;
    /** The loaded ad; stays null, since no ad is ever filled. */
    public LoadedNativeAd loadedAd;
    /** The template value of the view type to render. */
    public int viewTypeValue;

    public NativeAdController(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public String getPlacementType() {
        return "native";
    }

    public boolean isAdLoaded() {
        return loadedAd != null;
    }

    /** The view attributes the loaded ad carries. */
    public JSONObject getAdViewAttributes() {
        return loadedAd == null ? null : loadedAd.attributes;
    }
}
