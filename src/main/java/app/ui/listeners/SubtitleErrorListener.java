package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

import e.c.b.r.a_2;
import e.c.b.v;

public class SubtitleErrorListener implements a_2 {
    public SubtitleErrorListener(Jagattraya_VideoPlayerActivity videoPlayerActivity) {
    }

    /**
     * Errors are ignored, and no view is updated.
     */
    @Override
    public void a(v error) {

    }
}
