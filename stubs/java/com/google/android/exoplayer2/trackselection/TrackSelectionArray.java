// Stand-in for ExoPlayer 2.9's TrackSelectionArray (com.google.android.exoplayer2.trackselection; the versions served
// here have another API).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
