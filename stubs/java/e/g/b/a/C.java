// Stand-in for ExoPlayer's Player (com.google.android.exoplayer2.Player, not served), named as the app's code names
// it.
package e.g.b.a;

public interface C {
    /** Player.EventListener */
    interface b_2 {
        /** onTimelineChanged */
        void a(M timeline, Object manifest, int reason);

        /** onTracksChanged */
        void a(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections);

        /** onLoadingChanged */
        void b(boolean isLoading);

        /** onPlayerStateChanged */
        void a(boolean playWhenReady, int playbackState);

        /** onRepeatModeChanged */
        void c(int repeatMode);

        /** onShuffleModeEnabledChanged */
        void c(boolean shuffleModeEnabled);

        /** onPlayerError */
        void a(j_2 error);

        /** onPositionDiscontinuity */
        void b(int reason);

        /** onPlaybackParametersChanged */
        void a(A playbackParameters);

        /** onSeekProcessed */
        void a();
    }
}
