// Stand-in for ExoPlayer 2.9's ExoPlayerImpl (com.google.android.exoplayer2; the versions served here have another
// API). It keeps the media source it is prepared with, moves IDLE -> BUFFERING -> READY and tells its listeners, and
// keeps play/pause, position and repeat mode. Nothing is loaded or decoded: a prepared source shows as one seekable
// window of unknown length, and the position runs on the clock while the player is READY and playing.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArraySet;

public class ExoPlayerImpl {
    public final CopyOnWriteArraySet<Player.EventListener> listeners = new CopyOnWriteArraySet<>();
    public int repeatMode;
    public final ExoPlayerImplInternal internalPlayer;
    private final Handler eventHandler;
    private MediaSource mediaSource;
    private Timeline timeline = new Timeline(0, false);
    private int playbackState = Player.STATE_IDLE;
    private boolean playWhenReady;
    private int windowIndex;
    private long position;
    private long positionTime;

    public ExoPlayerImpl(Looper looper) {
        eventHandler = new Handler(looper);
        internalPlayer = new ExoPlayerImplInternal(looper);
    }

    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    public Timeline getCurrentTimeline() {
        return timeline;
    }

    public long getCurrentPosition() {
        if (playbackState == Player.STATE_READY && playWhenReady) {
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

    /** C.TIME_UNSET seeks to the window's start. */
    public void seekTo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        this.position = positionMs == C.TIME_UNSET ? 0 : positionMs;
        this.positionTime = SystemClock.elapsedRealtime();
    }

    public void prepare(final MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        if (resetPosition) {
            seekTo(0, 0);
        }
        if (resetState) {
            timeline = new Timeline(0, false);
        }
        eventHandler.removeCallbacksAndMessages(null);
        setPlaybackState(Player.STATE_BUFFERING);
        eventHandler.post(new Runnable() {
            @Override
            public void run() {
                timeline = new Timeline(1, true);
                for (Player.EventListener listener : listeners) {
                    listener.onTimelineChanged(timeline, null, 0);
                }
                setPlaybackState(Player.STATE_READY);
            }
        });
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        position = getCurrentPosition();
        positionTime = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    public void release() {
        position = getCurrentPosition();
        eventHandler.removeCallbacksAndMessages(null);
        internalPlayer.release();
        playbackState = Player.STATE_IDLE;
        mediaSource = null;
    }

    private void setPlaybackState(int playbackState) {
        position = getCurrentPosition();
        positionTime = SystemClock.elapsedRealtime();
        this.playbackState = playbackState;
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
