package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

/**
 * Used where building the removal body fails (clearing history): the same answer handling as HistoryDismissCallback.
 */
public class HistoryResultListener extends HistoryDismissCallback {
    public HistoryResultListener(Jagattraya_HistoryActivity historyActivity, int finalFlag) {
        super(historyActivity, finalFlag);
    }
}
