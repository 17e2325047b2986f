// Stand-in for ExoPlayer's ExtractorMediaSource (com.google.android.exoplayer2.source, not served), named as the app's
// code names it: a progressive stream.
package e.g.b.a.i;

import android.net.Uri;
import android.os.Handler;

import e.g.b.a.e.e_2;
import e.g.b.a.m.j_2;

public final class v extends m {
    public final Uri uri;
    public final j_2.a_2 dataSourceFactory;
    public final e_2 extractorsFactory;
    public final Handler eventHandler;
    public final Object eventListener;

    public v(Uri uri, j_2.a_2 dataSourceFactory, e_2 extractorsFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }
}
