package app.ui.listeners;

import app.ui.MovieUtils;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

import java.util.HashMap;
import java.util.Map;

public class HistoryRequest extends com.android.volley.toolbox.StringRequest {

    public HistoryRequest(Jagattraya_HistoryActivity activity, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
    }

    /**
     * The map has the JSON Content-Type, Authorization, and the trakt-api-version and
     * trakt-api-key values from MovieUtils.
     */
    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        Map<String, String> data = new HashMap<>();
        data.put("Content-Type", "application/json");
        String accessToken = "Authorization";
        data.put("Authorization", "Bearer " + accessToken);
        data.put("trakt-api-version", MovieUtils.traktApiVersion);
        data.put("trakt-api-key",  MovieUtils.traktApiKey);
        return data;
    }

}
