// Stand-in for ExoPlayer's ExtractorMediaSource (com.google.android.exoplayer2.source, not served), named as the app's
// code names it: a progressive stream.
package e.g.b.a.i;

import android.net.Uri;
import android.os.Handler;

import e.g.b.a.e.e_2;
import com.google.android.exoplayer2.upstream.DataSource;

public final class v extends m {
    public final Uri uri;
    public final DataSource.Factory dataSourceFactory;
    public final e_2 extractorsFactory;
    public final Handler eventHandler;
    public final Object eventListener;

    public v(Uri uri, DataSource.Factory dataSourceFactory, e_2 extractorsFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }
}
