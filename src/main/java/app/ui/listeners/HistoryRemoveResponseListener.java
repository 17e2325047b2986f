package app.ui.listeners;

import com.android.volley.Response;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

/**
 * Answer to a history removal sent to Trakt. On the final batch (flag 1) the rows of the current
 * tab are removed locally too and both pages reload.
 */
public class HistoryRemoveResponseListener implements Response.Listener {
    public final Jagattraya_HistoryActivity activity;
    public final int finalFlag;

    public HistoryRemoveResponseListener(Jagattraya_HistoryActivity historyActivity, int finalFlag) {
        activity = historyActivity;
        this.finalFlag = finalFlag;
    }

    @Override
    public void onResponse(Object response) {
        if (finalFlag == 1) {
            Jagattraya_HistoryActivity.getProgressDialog(activity).dismiss();
            activity.dbHelper.deleteEntries(String.valueOf(activity.currentItemId));
            activity.setupViewPager();
        }
    }
}
