// Stand-in for ExoPlayer 2.9's SsMediaSource (com.google.android.exoplayer2.source.smoothstreaming; the versions
// served here have another API).
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class SsMediaSource extends BaseMediaSource {
    public final Uri uri;
    public final DataSource.Factory manifestDataSourceFactory;
    public final DefaultSsChunkSource.Factory chunkSourceFactory;
    public final Handler eventHandler;
    public final Object eventListener;

    /**
     * Only keeps its arguments; ExoPlayer's takes a MediaSourceEventListener, not any Object, and
     * fetches the manifest once prepared.
     */
    public SsMediaSource(Uri uri, DataSource.Factory manifestDataSourceFactory,
                         DefaultSsChunkSource.Factory chunkSourceFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
        this.manifestDataSourceFactory = manifestDataSourceFactory;
        this.chunkSourceFactory = chunkSourceFactory;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }
}
