/*
 * Volley error handler for the last-activities request that does nothing on error; the activity
 * passed in is not kept.
 */
package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

public class HistoryLastActivitiesErrorListener implements com.android.volley.Response.ErrorListener {
    public HistoryLastActivitiesErrorListener(Jagattraya_HistoryActivity activity) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
    }
}
