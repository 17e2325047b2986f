// Stand-in for ExoPlayer's SingleSampleMediaSource (com.google.android.exoplayer2.source, not served), named as the
// app's code names it: one sample file, e.g. a subtitle file.
package e.g.b.a.i;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import e.g.b.a.s;

public final class I extends m {
    public final Uri uri;
    public final DataSource.Factory dataSourceFactory;
    public final s format;
    public final long durationUs;

    public I(Uri uri, DataSource.Factory dataSourceFactory, s format, long durationUs) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.format = format;
        this.durationUs = durationUs;
    }
}
