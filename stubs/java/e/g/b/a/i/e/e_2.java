// Stand-in for ExoPlayer's SsMediaSource (com.google.android.exoplayer2.source.smoothstreaming, not served), named as
// the app's code names it.
package e.g.b.a.i.e;

import android.net.Uri;
import android.os.Handler;

import e.g.b.a.i.m;
import com.google.android.exoplayer2.upstream.DataSource;

public final class e_2 extends m {
    public final Uri uri;
    public final DataSource.Factory manifestDataSourceFactory;
    public final b_2.a_2 chunkSourceFactory;
    public final Handler eventHandler;
    public final Object eventListener;

    public e_2(Uri uri, DataSource.Factory manifestDataSourceFactory, b_2.a_2 chunkSourceFactory, Handler eventHandler,
               Object eventListener) {
        this.uri = uri;
        this.manifestDataSourceFactory = manifestDataSourceFactory;
        this.chunkSourceFactory = chunkSourceFactory;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }
}
