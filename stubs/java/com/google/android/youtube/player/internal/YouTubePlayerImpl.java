// Stand-in for the YouTube Android Player API's internal player implementation (an internal class of
// com.google.android.youtube.player, whose own name is not public; not served). It keeps the video it is told to
// load; it plays nothing.
package com.google.android.youtube.player.internal;

import com.google.android.youtube.player.YouTubePlayer;

public final class YouTubePlayerImpl implements YouTubePlayer {
    private String videoId;

    public void loadVideo(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }
}
