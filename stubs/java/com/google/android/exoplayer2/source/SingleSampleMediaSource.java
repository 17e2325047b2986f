// Stand-in for ExoPlayer 2.9's SingleSampleMediaSource (com.google.android.exoplayer2.source; the versions served
// here have another API): one sample file, e.g. a subtitle file.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import e.g.b.a.s;

public final class SingleSampleMediaSource extends BaseMediaSource {
    public final Uri uri;
    public final DataSource.Factory dataSourceFactory;
    public final s format;
    public final long durationUs;

    public SingleSampleMediaSource(Uri uri, DataSource.Factory dataSourceFactory, s format, long durationUs) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.format = format;
        this.durationUs = durationUs;
    }
}
