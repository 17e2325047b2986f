package app.ui.listeners;

import app.ui.MovieUtils;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

import java.util.Map;

public class HistoryRequest extends com.android.volley.toolbox.StringRequest {
    public final Jagattraya_HistoryActivity activity;

    public HistoryRequest(Jagattraya_HistoryActivity activity, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    /**
     * The map has the JSON Content-Type, the stored token as Authorization, and the
     * trakt-api-version and trakt-api-key values from MovieUtils.
     */
    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        return MovieUtils.getTraktHeaders(activity);
    }

}
