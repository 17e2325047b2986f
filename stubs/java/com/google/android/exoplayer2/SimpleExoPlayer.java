// Stand-in for ExoPlayer 2.9's SimpleExoPlayer (com.google.android.exoplayer2; the versions served here have another
// API). It hands everything to its ExoPlayerImpl stand-in (field player); no renderer decodes or draws anything.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * Unlike ExoPlayer's SimpleExoPlayer, this stub implements neither ExoPlayer nor Player, so it
 * cannot be passed where either type is expected.
 */
public class SimpleExoPlayer {
    public final ExoPlayerImpl player;
    /** The window that timeline look-ups fill. */
    public final Timeline.Window window = new Timeline.Window();
    public final Context context;
    public final DefaultRenderersFactory renderersFactory;
    public final DefaultTrackSelector trackSelector;
    public final DefaultLoadControl loadControl;
    private final Looper applicationLooper;

    public SimpleExoPlayer(Context context, DefaultRenderersFactory renderersFactory,
                           DefaultTrackSelector trackSelector, DefaultLoadControl loadControl) {
        this.context = context;
        this.renderersFactory = renderersFactory;
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
        applicationLooper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        player = new ExoPlayerImpl(applicationLooper);
    }

    public void verifyApplicationThread() {
        if (Looper.myLooper() != applicationLooper) {
            Log.w("SimpleExoPlayer", "Player is accessed on the wrong thread.", new IllegalStateException());
        }
    }

    public void seekTo(int windowIndex, long positionMs) {
        verifyApplicationThread();
        player.seekTo(windowIndex, positionMs);
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        verifyApplicationThread();
        player.prepare(mediaSource, resetPosition, resetState);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        verifyApplicationThread();
        player.setPlayWhenReady(playWhenReady);
    }

    public void release() {
        verifyApplicationThread();
        player.release();
    }

    public Timeline getCurrentTimeline() {
        verifyApplicationThread();
        return player.getCurrentTimeline();
    }

    public int getCurrentWindowIndex() {
        verifyApplicationThread();
        return player.getCurrentWindowIndex();
    }

    public long getCurrentPosition() {
        verifyApplicationThread();
        return player.getCurrentPosition();
    }
}
