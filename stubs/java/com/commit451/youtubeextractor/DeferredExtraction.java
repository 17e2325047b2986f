// Stand-in for the lambda that YouTubeExtractor.extract hands to Single.defer (com.commit451.youtubeextractor, a
// Kotlin library, not served; the compiler names it, so it has a descriptive name here): the deferred extraction.
// The type parameter is there because the caller builds it with <>.
package com.commit451.youtubeextractor;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.concurrent.Callable;

public final class DeferredExtraction<T> implements Callable<SingleSource<YouTubeExtraction>> {
    public final YouTubeExtractor extractor;
    public final String videoId;

    public DeferredExtraction(YouTubeExtractor extractor, String videoId) {
        this.extractor = extractor;
        this.videoId = videoId;
    }

    @Override
    public SingleSource<YouTubeExtraction> call() {
        return Single.just(extractor.extractBlocking(videoId));
    }
}
