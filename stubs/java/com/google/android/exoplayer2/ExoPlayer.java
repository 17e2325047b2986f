// Stand-in for ExoPlayer 2.9's ExoPlayer interface (com.google.android.exoplayer2; the versions served here have
// another API).
package com.google.android.exoplayer2;

public interface ExoPlayer extends Player {
    /** The deprecated ExoPlayer.EventListener. */
    interface EventListener extends Player.EventListener {
    }
}
