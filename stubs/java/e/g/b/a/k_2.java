// Stand-in for ExoPlayer's ExoPlayer interface (com.google.android.exoplayer2.ExoPlayer, not served), named as the
// app's code names it.
package e.g.b.a;

public interface k_2 extends C {
    /** ExoPlayer.EventListener */
    interface a_2 extends C.b_2 {
    }
}
