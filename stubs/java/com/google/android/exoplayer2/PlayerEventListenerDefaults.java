// Stand-in for the companion class that desugaring makes for the default methods of ExoPlayer 2.9's
// Player.EventListener (com.google.android.exoplayer2; the versions served here have another API): a listener that
// does not override a default method forwards to it here.
package com.google.android.exoplayer2;

public final class PlayerEventListenerDefaults {
    private PlayerEventListenerDefaults() {
    }

    /** The default onTimelineChanged: does nothing. */
    public static void onTimelineChanged(Player.EventListener listener, Timeline timeline, Object manifest,
                                         int reason) {
    }
}
