// Stand-in for ExoPlayer's DefaultDataSourceFactory (com.google.android.exoplayer2.upstream, not served), named as
// the app's code names it.
package e.g.b.a.m;

import android.content.Context;

public final class q implements j_2.a_2 {
    public final Context context;
    public final o listener;
    public final j_2.a_2 baseDataSourceFactory;

    public q(Context context, o listener, j_2.a_2 baseDataSourceFactory) {
        this.context = context;
        this.listener = listener;
        this.baseDataSourceFactory = baseDataSourceFactory;
    }
}
