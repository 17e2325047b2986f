// Stand-in for ExoPlayer's DefaultBandwidthMeter (com.google.android.exoplayer2.upstream, not served), named as the
// app's code names it. Nothing is transferred, so it measures nothing.
package e.g.b.a.m;

public final class o {
    public o() {
    }
}
