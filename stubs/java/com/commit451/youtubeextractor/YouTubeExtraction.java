// Stand-in for YouTubeExtraction (com.commit451.youtubeextractor, a Kotlin library, not served): the result of one
// extraction.
package com.commit451.youtubeextractor;

import java.util.List;

public final class YouTubeExtraction {
    public final String videoId;
    public final List<VideoStream> videoStreams;

    public YouTubeExtraction(String videoId, List<VideoStream> videoStreams) {
        this.videoId = videoId;
        this.videoStreams = videoStreams;
    }
}
