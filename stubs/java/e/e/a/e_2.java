// Stand-in for a YouTube stream extractor library (Kotlin, not served), named as the app's code names it: the
// deferred extraction that Single.defer runs. The type parameter is there because the caller builds it with <>.
package e.e.a;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.concurrent.Callable;

public final class e_2<T> implements Callable<SingleSource<c_2>> {
    public final d_2 extractor;
    public final String videoId;

    public e_2(d_2 extractor, String videoId) {
        this.extractor = extractor;
        this.videoId = videoId;
    }

    @Override
    public SingleSource<c_2> call() {
        return Single.just(extractor.a(videoId));
    }
}
