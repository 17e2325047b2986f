// Stand-in for ExoPlayer 2.9's HlsMediaSource (com.google.android.exoplayer2.source.hls; the versions served here
// have another API).
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class HlsMediaSource extends BaseMediaSource {
    public final Uri uri;
    public final DataSource.Factory dataSourceFactory;
    public final Handler eventHandler;
    public final Object eventListener;

    /**
     * Only keeps its arguments; ExoPlayer's takes a MediaSourceEventListener, not any Object.
     */
    public HlsMediaSource(Uri uri, DataSource.Factory dataSourceFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }
}
