// Stand-in for ExoPlayer 2.9's Timeline (com.google.android.exoplayer2; the versions served here have another API).
package com.google.android.exoplayer2;

public final class Timeline {
    private final int windowCount;
    private final boolean seekable;

    public Timeline(int windowCount, boolean seekable) {
        this.windowCount = windowCount;
        this.seekable = seekable;
    }

    public boolean isEmpty() {
        return windowCount == 0;
    }

    /** Fills the given window. */
    public Window getWindow(int windowIndex, Window window) {
        if (windowIndex < 0 || windowIndex >= windowCount) {
            throw new IndexOutOfBoundsException();
        }
        window.isSeekable = seekable;
        return window;
    }

    public static final class Window {
        public boolean isSeekable;
    }
}
