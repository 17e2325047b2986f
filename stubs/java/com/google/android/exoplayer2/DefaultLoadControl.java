// Stand-in for ExoPlayer 2.9's DefaultLoadControl (com.google.android.exoplayer2; the versions served here have
// another API).
package com.google.android.exoplayer2;

public class DefaultLoadControl {
    public DefaultLoadControl() {
    }
}
