// Stand-in for ExoPlayer's HlsMediaSource (com.google.android.exoplayer2.source.hls, not served), named as the app's
// code names it.
package e.g.b.a.i.d;

import android.net.Uri;
import android.os.Handler;

import e.g.b.a.i.m;
import com.google.android.exoplayer2.upstream.DataSource;

public final class l extends m {
    public final Uri uri;
    public final DataSource.Factory dataSourceFactory;
    public final Handler eventHandler;
    public final Object eventListener;

    public l(Uri uri, DataSource.Factory dataSourceFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }
}
