// Stand-in for ExoPlayer's TrackGroupArray (com.google.android.exoplayer2.source, not served), named as the app's code
// names it.
package e.g.b.a.i;

public final class M {
}
