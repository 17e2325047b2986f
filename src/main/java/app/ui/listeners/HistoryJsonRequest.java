/*
 * A Volley StringRequest that overrides the body, content type and headers. The method, URL and
 * both listeners pass straight to the superclass, which delivers the reply as a String.
 */
package app.ui.listeners;

import app.ui.MovieUtils;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

import java.util.Map;

/**
 * Sends body as the JSON payload with the Trakt headers of the signed-in user.
 */
public class HistoryJsonRequest extends StringRequest {
    public final String body;
    public final Jagattraya_HistoryActivity activity;

    public HistoryJsonRequest(Jagattraya_HistoryActivity historyActivity, int method, String fullUrl, Response.Listener responseListener,
                              Response.ErrorListener errorListener, String body) {
        super(method, fullUrl, responseListener, errorListener);
        activity = historyActivity;
        this.body = body;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // body must be non-null, or this throws; getBytes() uses the platform default charset,
        // which on Android is UTF-8 and so matches the declared content type.
        return body.getBytes();
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return MovieUtils.getTraktHeaders(activity);
    }
}
