// Stand-in for ExoPlayer's DataSource (com.google.android.exoplayer2.upstream, not served), named as the app's code
// names it.
package e.g.b.a.m;

public interface j_2 {
    /** Factory: the stand-in player loads nothing, so no data source is ever made. */
    interface a_2 {
    }
}
