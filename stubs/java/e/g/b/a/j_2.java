// Stand-in for ExoPlayer's ExoPlaybackException (com.google.android.exoplayer2, not served), named as the app's code
// names it.
package e.g.b.a;

public final class j_2 extends Exception {
    public j_2(Throwable cause) {
        super(cause);
    }
}
