// Stand-in for ExoPlayer 2.9's MediaSource (com.google.android.exoplayer2.source; the versions served here have
// another API). The stand-in sources only keep what they were built from; nothing is loaded.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
