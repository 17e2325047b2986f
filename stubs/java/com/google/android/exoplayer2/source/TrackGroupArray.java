// Stand-in for ExoPlayer 2.9's TrackGroupArray (com.google.android.exoplayer2.source; the versions served here have
// another API).
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
