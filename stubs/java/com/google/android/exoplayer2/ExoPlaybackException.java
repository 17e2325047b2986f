// Stand-in for ExoPlayer 2.9's ExoPlaybackException (com.google.android.exoplayer2; the versions served here have
// another API).
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
