// Stand-in for the YouTube Android Player API's YouTubePlayerView (com.google.android.youtube.player, not served).
// Initialising succeeds on the main thread and hands over this view's player, which keeps the video it is told to
// load. Nothing is played and nothing is drawn.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.youtube.player.internal.YouTubePlayerImpl;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private YouTubePlayerImpl player;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (player == null) {
                    player = new YouTubePlayerImpl();
                }
                listener.onInitializationSuccess(YouTubePlayerView.this, player, false);
            }
        });
    }
}
