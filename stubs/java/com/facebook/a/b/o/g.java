// Stand-in for Facebook Audience Network's internal loaded native ad data (com.facebook.ads.internal.*). No ad is
// ever filled, so none is ever made.
package com.facebook.a.b.o;

import org.json.JSONObject;

public class g {
    public final JSONObject attributes;
    public final boolean templateRenderable;

    public g(JSONObject attributes, boolean templateRenderable) {
        this.attributes = attributes;
        this.templateRenderable = templateRenderable;
    }

    /** Whether the ad can be rendered in a template view. */
    public boolean s() {
        return templateRenderable;
    }
}
