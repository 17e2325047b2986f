// Stand-in for ExoPlayer's Format (com.google.android.exoplayer2, not served), named as the app's code names it.
package e.g.b.a;

public final class s {
    public final String id;
    public final String sampleMimeType;
    public final int selectionFlags;
    public final String language;

    private s(String id, String sampleMimeType, int selectionFlags, String language) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.selectionFlags = selectionFlags;
        this.language = language;
    }

    /** createTextSampleFormat */
    public static s a(String id, String sampleMimeType, int selectionFlags, String language) {
        return new s(id, sampleMimeType, selectionFlags, language);
    }
}
