/*
 * Reports any Volley failure for the history screen as a short toast showing the error's string
 * form, using the activity's activity member as the toast context.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

public class HistoryShowsErrorListener implements com.android.volley.Response.ErrorListener {
    public final Jagattraya_HistoryActivity activity;

    public HistoryShowsErrorListener(Jagattraya_HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Toast.makeText(activity.activity, error.toString(), Toast.LENGTH_SHORT).show();
    }
}
