package app.ui.listeners;

import com.android.volley.Response;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

/**
 * Used where building the removal body fails (clearing history): the same request as HistoryJsonRequest.
 */
public class HistoryPostRequest extends HistoryJsonRequest {
    public HistoryPostRequest(Jagattraya_HistoryActivity historyActivity, int method, String fullUrl, Response.Listener responseListener,
                              Response.ErrorListener errorListener, String body) {
        super(historyActivity, method, fullUrl, responseListener, errorListener, body);
    }
}
