/*
 * Volley string request that sends a form-encoded body with a single client_id field taken from
 * MovieUtils.traktApiKey. The HTTP method, URL and listeners all come from the caller.
 */
package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

import java.util.HashMap;
import java.util.Map;

import app.ui.MovieUtils;

public class DeviceCodeRequest extends com.android.volley.toolbox.StringRequest {
    public DeviceCodeRequest(Jagattraya_SettingActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        // Only the content type is sent as a custom header; any other headers come from Volley
        // itself.
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    public Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        // For POST and PUT requests, Volley encodes this map into the body as form fields.
        Map<String, String> params = new HashMap<>();
        params.put("client_id", MovieUtils.traktApiKey);
        return params;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=utf-8";
    }
}
