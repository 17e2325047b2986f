// Stand-in for ExoPlayer's Timeline (com.google.android.exoplayer2, not served), named as the app's code names it.
package e.g.b.a;

public final class M {
    private final int windowCount;
    private final boolean seekable;

    public M(int windowCount, boolean seekable) {
        this.windowCount = windowCount;
        this.seekable = seekable;
    }

    /** isEmpty */
    public boolean c() {
        return windowCount == 0;
    }

    /** getWindow: fills the given window. */
    public b_2 a(int windowIndex, b_2 window) {
        if (windowIndex < 0 || windowIndex >= windowCount) {
            throw new IndexOutOfBoundsException();
        }
        window.a = seekable;
        return window;
    }

    /** Timeline.Window */
    public static final class b_2 {
        /** isSeekable */
        public boolean a;
    }
}
