// Stand-in for ExoPlayer's DashMediaSource (com.google.android.exoplayer2.source.dash, not served), named as the app's
// code names it.
package e.g.b.a.i.c;

import com.google.android.exoplayer2.upstream.DataSource;

import android.net.Uri;
import android.os.Handler;

import e.g.b.a.i.m;

public final class g_2 extends m {
    public final Uri uri;
    public final DataSource.Factory manifestDataSourceFactory;
    public final j_2.a_2 chunkSourceFactory;
    public final Handler eventHandler;
    public final Object eventListener;

    public g_2(Uri uri, DataSource.Factory manifestDataSourceFactory, j_2.a_2 chunkSourceFactory, Handler eventHandler,
               Object eventListener) {
        this.uri = uri;
        this.manifestDataSourceFactory = manifestDataSourceFactory;
        this.chunkSourceFactory = chunkSourceFactory;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }
}
