package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

/**
 * Used where building the removal body fails (clearing history): the same error handling as HistoryErrorCallback.
 */
public class HistoryFailureListener extends HistoryErrorCallback {
    public HistoryFailureListener(Jagattraya_HistoryActivity historyActivity) {
        super(historyActivity);
    }
}
