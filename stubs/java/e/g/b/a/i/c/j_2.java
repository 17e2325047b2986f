// Stand-in for ExoPlayer's DefaultDashChunkSource (com.google.android.exoplayer2.source.dash, not served), named as
// the app's code names it.
package e.g.b.a.i.c;

public final class j_2 {
    private j_2() {
    }

    /** Factory */
    public static final class a_2 {
        public final e.g.b.a.m.j_2.a_2 dataSourceFactory;

        public a_2(e.g.b.a.m.j_2.a_2 dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }
    }
}
