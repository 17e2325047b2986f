// Stand-in for a YouTube stream extractor library (Kotlin, not served), named as the app's code names it.
// YouTube cannot be reached here, so it extracts nothing: every extraction has no streams.
package e.e.a;

public final class d_2 {
    public final a_2 builder;

    /** The second argument stands for Kotlin's default-constructor marker and is always null. */
    public d_2(a_2 builder, Object defaultConstructorMarker) {
        this.builder = builder;
    }

    /** Extracts the streams of a video. */
    public c_2 a(String videoId) {
        return new c_2(videoId, new java.util.ArrayList<f_2>());
    }

    /** Builder */
    public static final class a_2 {
    }
}
