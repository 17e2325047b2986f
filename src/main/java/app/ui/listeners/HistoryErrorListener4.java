package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

/**
 * Errors are ignored, and the activity argument is not kept.
 */
public class HistoryErrorListener4 implements e.c.b.r.a_2 {
    public HistoryErrorListener4(Jagattraya_HistoryActivity jagattraya_HistoryActivity) {
    }

    @Override
    public void a(e.c.b.v volleyError) {
    }
}
