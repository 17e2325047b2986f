// Stand-in for ExoPlayer's DefaultDashChunkSource (com.google.android.exoplayer2.source.dash, not served), named as
// the app's code names it.
package e.g.b.a.i.c;

import com.google.android.exoplayer2.upstream.DataSource;

public final class j_2 {
    private j_2() {
    }

    /** Factory */
    public static final class a_2 {
        public final DataSource.Factory dataSourceFactory;

        public a_2(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }
    }
}
