package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

/**
 * Errors are ignored, and the activity argument is not kept.
 */
public class HistoryErrorListener4 implements com.android.volley.Response.ErrorListener {
    public HistoryErrorListener4(Jagattraya_HistoryActivity jagattraya_HistoryActivity) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
    }
}
