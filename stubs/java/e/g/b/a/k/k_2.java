// Stand-in for ExoPlayer's TrackSelectionArray (com.google.android.exoplayer2.trackselection, not served), named as
// the app's code names it.
package e.g.b.a.k;

public final class k_2 {
}
