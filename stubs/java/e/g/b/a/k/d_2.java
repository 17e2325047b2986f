// Stand-in for ExoPlayer's DefaultTrackSelector (com.google.android.exoplayer2.trackselection, not served), named as
// the app's code names it.
package e.g.b.a.k;

public class d_2 {
    public final a_2.a_3 trackSelectionFactory;

    public d_2(a_2.a_3 trackSelectionFactory) {
        this.trackSelectionFactory = trackSelectionFactory;
    }
}
