/*
 * A Volley StringRequest sent with Trakt headers. The caller picks the method and URL, and the
 * reply goes to the given listener and error listener.
 */
package app.ui.listeners;

import app.ui.MovieUtils;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

import java.util.Map;

public class HistoryLastActivitiesRequest extends com.android.volley.toolbox.StringRequest {
    public final Jagattraya_HistoryActivity activity;

    public HistoryLastActivitiesRequest(Jagattraya_HistoryActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public byte[] getBody() throws com.android.volley.AuthFailureError {
        // Sends an empty body, with headers from MovieUtils.getTraktHeaders for this activity.
        return "".getBytes();
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        // Headers are rebuilt from the activity on every call, so they reflect its state at the
        // moment Volley asks for them.
        return MovieUtils.getTraktHeaders(activity);
    }

    @Override
    public String getBodyContentType() {
        // Declared as JSON even though the body is empty.
        return "application/json; charset=utf-8";
    }
}
