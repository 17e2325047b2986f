// Stand-in for ExoPlayer's HlsMediaSource (com.google.android.exoplayer2.source.hls, not served), named as the app's
// code names it.
package e.g.b.a.i.d;

import android.net.Uri;
import android.os.Handler;

import e.g.b.a.i.m;
import e.g.b.a.m.j_2;

public final class l extends m {
    public final Uri uri;
    public final j_2.a_2 dataSourceFactory;
    public final Handler eventHandler;
    public final Object eventListener;

    public l(Uri uri, j_2.a_2 dataSourceFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }
}
