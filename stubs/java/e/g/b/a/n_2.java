// Stand-in for ExoPlayer's ExoPlayerImpl (com.google.android.exoplayer2, not served), named as the app's code names
// it. It keeps the media source it is prepared with, moves IDLE -> BUFFERING -> READY and tells its listeners, and
// keeps play/pause, position and repeat mode. Nothing is loaded or decoded: a prepared source shows as one seekable
// window of unknown length, and the position runs on the clock while the player is READY and playing.
package e.g.b.a;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArraySet;

public class n_2 {
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;
    /** C.TIME_UNSET */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    /** The listeners. */
    public final CopyOnWriteArraySet<C.b_2> h = new CopyOnWriteArraySet<>();
    /** The repeat mode. */
    public int m;
    /** The internal player. */
    public final F f;
    private final Handler eventHandler;
    private MediaSource mediaSource;
    private M timeline = new M(0, false);
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int windowIndex;
    private long position;
    private long positionTime;

    public n_2(Looper looper) {
        eventHandler = new Handler(looper);
        f = new F(looper);
    }

    /** getCurrentWindowIndex */
    public int h() {
        return windowIndex;
    }

    /** getCurrentTimeline */
    public M m() {
        return timeline;
    }

    public long getCurrentPosition() {
        if (playbackState == STATE_READY && playWhenReady) {
            return position + SystemClock.elapsedRealtime() - positionTime;
        }
        return position;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    /** seekTo; TIME_UNSET seeks to the window's start. */
    public void a(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        this.position = positionMs == TIME_UNSET ? 0 : positionMs;
        this.positionTime = SystemClock.elapsedRealtime();
    }

    /** prepare */
    public void a(final MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        if (resetPosition) {
            a(0, 0);
        }
        if (resetState) {
            timeline = new M(0, false);
        }
        eventHandler.removeCallbacksAndMessages(null);
        setPlaybackState(STATE_BUFFERING);
        eventHandler.post(new Runnable() {
            @Override
            public void run() {
                timeline = new M(1, true);
                for (C.b_2 listener : h) {
                    listener.a(timeline, null, 0);
                }
                setPlaybackState(STATE_READY);
            }
        });
    }

    /** setPlayWhenReady */
    public void b(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        position = getCurrentPosition();
        positionTime = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        for (C.b_2 listener : h) {
            listener.a(playWhenReady, playbackState);
        }
    }

    /** release */
    public void u() {
        position = getCurrentPosition();
        eventHandler.removeCallbacksAndMessages(null);
        f.release();
        playbackState = STATE_IDLE;
        mediaSource = null;
    }

    private void setPlaybackState(int playbackState) {
        position = getCurrentPosition();
        positionTime = SystemClock.elapsedRealtime();
        this.playbackState = playbackState;
        for (C.b_2 listener : h) {
            listener.a(playWhenReady, playbackState);
        }
    }
}
