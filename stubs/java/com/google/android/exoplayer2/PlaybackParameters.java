// Stand-in for ExoPlayer 2.9's PlaybackParameters (com.google.android.exoplayer2; the versions served here have
// another API).
package com.google.android.exoplayer2;

public final class PlaybackParameters {
    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
