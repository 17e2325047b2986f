// Stand-in for the YouTube Android Player API's player (com.google.android.youtube.player, not served), named as the
// app's code names it. It keeps the video it is told to load; it plays nothing.
package e.g.b.b.a.a;

import e.g.b.b.a.e_2;

public final class m implements e_2 {
    private String videoId;

    /** loadVideo */
    public void a(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }
}
