// Stand-in for ExoPlayer's DefaultExtractorsFactory (com.google.android.exoplayer2.extractor, not served), named as
// the app's code names it.
package e.g.b.a.e;

public final class e_2 {
    public int flags;

    /** Sets the extractor flags. */
    public e_2 a(int flags) {
        this.flags = flags;
        return this;
    }
}
