// Stand-in for ExoPlayer's MediaSource (com.google.android.exoplayer2.source, not served), named as the app's code
// names it. The stand-in sources only keep what they were built from; nothing is loaded.
package e.g.b.a.i;

public interface x {
}
