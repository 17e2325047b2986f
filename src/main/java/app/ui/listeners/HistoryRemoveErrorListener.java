package app.ui.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

/**
 * A failed history removal: the progress dialog closes and the error is shown; the rows stay.
 */
public class HistoryRemoveErrorListener implements Response.ErrorListener {
    public final Jagattraya_HistoryActivity activity;

    public HistoryRemoveErrorListener(Jagattraya_HistoryActivity historyActivity) {
        activity = historyActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Jagattraya_HistoryActivity.getProgressDialog(activity).dismiss();
        Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
    }
}
