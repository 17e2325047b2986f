// Stand-in for a YouTube stream extractor library (Kotlin, not served), named as the app's code names it: the
// result of one extraction.
package e.e.a;

import java.util.List;

public final class c_2 {
    public final String videoId;
    /** The video streams. */
    public final List<f_2> c;

    public c_2(String videoId, List<f_2> videoStreams) {
        this.videoId = videoId;
        this.c = videoStreams;
    }
}
