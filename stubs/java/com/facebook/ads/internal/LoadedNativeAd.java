// Stand-in for an internal class of Facebook Audience Network (com.facebook.ads.internal.*, real name not
// knowable): the data of a loaded native ad. No ad is ever filled, so none is ever made.
package com.facebook.ads.internal;

import org.json.JSONObject;

public class LoadedNativeAd {
    public final JSONObject attributes;
    public final boolean nativeConfigEnabled;

    public LoadedNativeAd(JSONObject attributes, boolean nativeConfigEnabled) {
        this.attributes = attributes;
        this.nativeConfigEnabled = nativeConfigEnabled;
    }

    /** Whether the ad carries its own view attributes for a template view. */
    public boolean isNativeConfigEnabled() {
        return nativeConfigEnabled;
    }
}
