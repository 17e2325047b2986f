// Stand-in for ExoPlayer 2.9's ExtractorMediaSource (com.google.android.exoplayer2.source; the versions served here
// have another API): a progressive stream.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Unlike ExoPlayer, which types the event listener as ExtractorMediaSource.EventListener, this
 * stub takes any Object.
 */
public final class ExtractorMediaSource extends BaseMediaSource {
    public final Uri uri;
    public final DataSource.Factory dataSourceFactory;
    public final DefaultExtractorsFactory extractorsFactory;
    public final Handler eventHandler;
    public final Object eventListener;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
                                DefaultExtractorsFactory extractorsFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }
}
