package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

/**
 * Used where building the removal body fails (clearing history): the same answer handling as HistoryDismissCallback.
 */
public class HistoryRefreshListener2 extends HistoryDismissCallback {
    public HistoryRefreshListener2(Jagattraya_HistoryActivity historyActivity, int finalFlag) {
        super(historyActivity, finalFlag);
    }
}
