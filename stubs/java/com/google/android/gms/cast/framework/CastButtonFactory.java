// Stand-in for Google Cast's CastButtonFactory (com.google.android.gms.cast.framework.CastButtonFactory,
// play-services-cast-framework, not served): a click on the route button chooses the stand-in receiver.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.support.v7.app.MediaRouteButton;
import android.view.View;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton mediaRouteButton) {
        final SessionManager sessionManager = CastContext.getSharedInstance(context).getSessionManager();
        mediaRouteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionManager.onRouteButtonClicked();
            }
        });
    }
}
