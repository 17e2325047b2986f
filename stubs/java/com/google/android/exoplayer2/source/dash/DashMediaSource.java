// Stand-in for ExoPlayer 2.9's DashMediaSource (com.google.android.exoplayer2.source.dash; the versions served here
// have another API).
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class DashMediaSource extends BaseMediaSource {
    public final Uri uri;
    public final DataSource.Factory manifestDataSourceFactory;
    public final DefaultDashChunkSource.Factory chunkSourceFactory;
    public final Handler eventHandler;
    public final Object eventListener;

    /**
     * Only keeps its arguments; ExoPlayer's takes a MediaSourceEventListener, not any Object, and
     * fetches the manifest once prepared.
     */
    public DashMediaSource(Uri uri, DataSource.Factory manifestDataSourceFactory,
                           DefaultDashChunkSource.Factory chunkSourceFactory, Handler eventHandler,
                           Object eventListener) {
        this.uri = uri;
        this.manifestDataSourceFactory = manifestDataSourceFactory;
        this.chunkSourceFactory = chunkSourceFactory;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }
}
