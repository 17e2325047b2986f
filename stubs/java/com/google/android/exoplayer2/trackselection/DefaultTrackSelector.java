// Stand-in for ExoPlayer 2.9's DefaultTrackSelector (com.google.android.exoplayer2.trackselection; the versions
// served here have another API).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
    public final AdaptiveTrackSelection.Factory trackSelectionFactory;

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
        this.trackSelectionFactory = trackSelectionFactory;
    }
}
