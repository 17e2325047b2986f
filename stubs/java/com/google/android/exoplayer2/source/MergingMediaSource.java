// Stand-in for ExoPlayer 2.9's MergingMediaSource (com.google.android.exoplayer2.source; the versions served here
// have another API): plays its parts together, e.g. a video and its subtitle file.
package com.google.android.exoplayer2.source;

public final class MergingMediaSource extends BaseMediaSource {
    public final MediaSource[] mediaSources;

    public MergingMediaSource(MediaSource... mediaSources) {
        this.mediaSources = mediaSources;
    }
}
