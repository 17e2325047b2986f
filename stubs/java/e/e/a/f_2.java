// Stand-in for a YouTube stream extractor library (Kotlin, not served): one video stream of an extraction.
package e.e.a;

public final class f_2 {
    /** The stream URL. */
    public final String a;
    /** The resolution, e.g. "720p". */
    public final String c;

    public f_2(String url, String resolution) {
        this.a = url;
        this.c = resolution;
    }
}
