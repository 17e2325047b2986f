// Stand-in for ExoPlayer's DefaultSsChunkSource (com.google.android.exoplayer2.source.smoothstreaming, not served),
// named as the app's code names it.
package e.g.b.a.i.e;

import e.g.b.a.m.j_2;

public final class b_2 {
    private b_2() {
    }

    /** Factory */
    public static final class a_2 {
        public final j_2.a_2 dataSourceFactory;

        public a_2(j_2.a_2 dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }
    }
}
