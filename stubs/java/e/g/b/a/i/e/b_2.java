// Stand-in for ExoPlayer's DefaultSsChunkSource (com.google.android.exoplayer2.source.smoothstreaming, not served),
// named as the app's code names it.
package e.g.b.a.i.e;

import com.google.android.exoplayer2.upstream.DataSource;

public final class b_2 {
    private b_2() {
    }

    /** Factory */
    public static final class a_2 {
        public final DataSource.Factory dataSourceFactory;

        public a_2(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }
    }
}
