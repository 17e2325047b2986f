// Stand-in for YouTubeExtractor (com.commit451.youtubeextractor, a Kotlin library, not served), with its Builder.
// YouTube cannot be reached here, so it extracts nothing: every extraction has no streams.
package com.commit451.youtubeextractor;

import java.util.ArrayList;

public final class YouTubeExtractor {
    public final Builder builder;

    /** The second argument stands for Kotlin's default-constructor marker and is always null. */
    public YouTubeExtractor(Builder builder, Object defaultConstructorMarker) {
        this.builder = builder;
    }

    /** Extracts the streams of a video, on the calling thread (the body that extract's Single.defer runs). */
    public YouTubeExtraction extractBlocking(String videoId) {
        return new YouTubeExtraction(videoId, new ArrayList<VideoStream>());
    }

    public static final class Builder {
    }
}
