/*
 * Builds a Volley request for a Trakt token. For a POST, Volley encodes the map from getParams as
 * the form body and sends it with the header map from getHeaders.
 */
package app.ui.listeners;

import app.ui.MovieUtils;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

import java.util.HashMap;
import java.util.Map;

public class DeviceTokenRequest extends com.android.volley.toolbox.StringRequest {

    /**
     * Kept unchanged from the constructor and sent as the "code" form field.
     */
    public final String code;

    public DeviceTokenRequest(Jagattraya_SettingActivity activity, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener, String code) {
        super(method, url, responseListener, errorListener);
        this.code = code;
    }

    /**
     * Returns a map holding only the form-encoded Content-Type entry.
     */
    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        // A new map is built on each call, so a change to one result does not reach later calls.
        Map<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/x-www-form-urlencoded");
        return params;
    }

    /**
     * The map pairs the fixed client_id and client_secret from MovieUtils with the code given to
     * the constructor.
     */
    @Override
    public Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        // The MovieUtils statics are read on each call, so the body carries whatever values they
        // hold when Volley builds it.
        Map<String, String> params = new HashMap<>();
        params.put("client_id", MovieUtils.traktApiKey);
        params.put("client_secret",MovieUtils.traktClientSecret);
        params.put("code",code);
        return params;
    }
}
