// Stand-in for the YouTube Android Player API's YouTubePlayerView (com.google.android.youtube.player, not served).
// Initialising succeeds on the main thread and hands over this view's player, which keeps the video it is told to
// load. Nothing is played and nothing is drawn.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import e.g.b.b.a.a.m;
import e.g.b.b.a.e_2;

public class YouTubePlayerView extends FrameLayout implements e_2.b_2 {
    private m player;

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
    public void initialize(String developerKey, final e_2.a_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (player == null) {
                    player = new m();
                }
                listener.a(YouTubePlayerView.this, player, false);
            }
        });
    }
}
