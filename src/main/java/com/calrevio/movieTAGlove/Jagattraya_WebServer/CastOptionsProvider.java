/*
 * Supplies the Cast framework's configuration on request. getCastOptions builds fresh media
 * options that point at the expanded-controls activity and wraps them in options aimed at the
 * default media receiver.
 */
package com.calrevio.movieTAGlove.Jagattraya_WebServer;

import android.content.Context;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

import java.util.List;

/**
 * The Cast options, named in the manifest: the default media receiver, with the expanded remote
 * controls shown by Jagattraya_ExpandedControlsActivity.
 */
public class CastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {
        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setExpandedControllerActivityClassName(Jagattraya_ExpandedControlsActivity.class.getName())
                .build();
        return new CastOptions.Builder()
                .setReceiverApplicationId(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
                .setCastMediaOptions(mediaOptions)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // null means no session providers are offered beyond the Cast one.
        return null;
    }
}
