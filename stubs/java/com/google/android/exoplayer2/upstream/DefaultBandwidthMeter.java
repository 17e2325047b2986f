// Stand-in for ExoPlayer 2.9's DefaultBandwidthMeter (com.google.android.exoplayer2.upstream; the versions served
// here have another API). Nothing is transferred, so it measures nothing.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
    public DefaultBandwidthMeter() {
    }
}
