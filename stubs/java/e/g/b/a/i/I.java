// Stand-in for ExoPlayer's SingleSampleMediaSource (com.google.android.exoplayer2.source, not served), named as the
// app's code names it: one sample file, e.g. a subtitle file.
package e.g.b.a.i;

import android.net.Uri;

import e.g.b.a.m.j_2;
import e.g.b.a.s;

public final class I extends m {
    public final Uri uri;
    public final j_2.a_2 dataSourceFactory;
    public final s format;
    public final long durationUs;

    public I(Uri uri, j_2.a_2 dataSourceFactory, s format, long durationUs) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.format = format;
        this.durationUs = durationUs;
    }
}
