package app.ui.listeners;

import app.ui.MovieUtils;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

import java.util.Map;

/**
 * Volley string request that sends a fixed body declared as UTF-8 JSON, with headers from
 * MovieUtils.getTraktHeaders for the settings activity. The method, URL, listeners and body all
 * come from the constructor.
 */
public class SettingsRequest extends com.android.volley.toolbox.StringRequest {
    public final Jagattraya_SettingActivity activity;
    public final String body;

    public SettingsRequest(Jagattraya_SettingActivity activity, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener, String body) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
        this.body = body;
    }

    @Override
    public byte[] getBody() throws com.android.volley.AuthFailureError {
        // getBytes uses the platform default charset, which on Android is UTF-8 and matches the
        // declared content type. A null body throws here.
        return this.body.getBytes();
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        // The headers are asked for each time Volley calls this method, not cached in the request.
        return MovieUtils.getTraktHeaders(this.activity);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }
}
