// Stand-in for ExoPlayer 2.9's ExoPlayerFactory (com.google.android.exoplayer2; the versions served here have another
// API).
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * Unlike ExoPlayer's factory, this stub builds a player that decodes nothing.
 */
public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultRenderersFactory renderersFactory,
                                                    DefaultTrackSelector trackSelector,
                                                    DefaultLoadControl loadControl) {
        return new SimpleExoPlayer(context, renderersFactory, trackSelector, loadControl);
    }
}
