// Stand-in for ExoPlayer 2.9's DataSource (com.google.android.exoplayer2.upstream; the versions served here have
// another API).
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    /** Factory: the stand-in player loads nothing, so no data source is ever made. */
    interface Factory {
    }
}
