// Stand-in for VideoStream (com.commit451.youtubeextractor, a Kotlin library, not served): one video stream of an
// extraction.
package com.commit451.youtubeextractor;

public final class VideoStream {
    public final String url;
    /** E.g. "720p". */
    public final String resolution;

    public VideoStream(String url, String resolution) {
        this.url = url;
        this.resolution = resolution;
    }
}
