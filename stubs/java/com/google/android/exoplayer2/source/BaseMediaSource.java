// Stand-in for ExoPlayer 2.9's BaseMediaSource (com.google.android.exoplayer2.source; the versions served here have
// another API).
package com.google.android.exoplayer2.source;

public abstract class BaseMediaSource implements MediaSource {
}
