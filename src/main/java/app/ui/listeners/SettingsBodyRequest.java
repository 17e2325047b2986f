/*
 * Volley string request for the settings screen. It sends the given text as a JSON body and adds
 * the headers that MovieUtils.getTraktHeaders builds for the activity. The result goes to the
 * response and error listeners passed in.
 */
package app.ui.listeners;

import app.ui.MovieUtils;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

import java.util.Map;

public class SettingsBodyRequest extends StringRequest {
    public final String body;
    public final Jagattraya_SettingActivity activity;

    public SettingsBodyRequest(Jagattraya_SettingActivity settingActivity, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener, String body) {
        super(method, url, responseListener, errorListener);
        this.activity = settingActivity;
        this.body = body;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // body must not be null. getBytes() uses the platform default charset, which is UTF-8 on
        // Android and matches the declared content type.
        return body.getBytes();
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The headers are built on each call from the activity's current state.
        return MovieUtils.getTraktHeaders(activity);
    }
}
