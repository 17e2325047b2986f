// Stand-in for Facebook Audience Network's internal request listener of a native ad controller
// (com.facebook.ads.internal.*), named as the app's code names it: it passes a failed load to the controller's
// listener hook.
package com.facebook.a.b.o;

public class j_2 {
    public final f controller;

    public j_2(f controller) {
        this.controller = controller;
    }

    /** The request failed. */
    public void a(com.facebook.ads.AdError adError) {
        if (controller.g != null) {
            controller.g.a(adError);
        }
    }
}
