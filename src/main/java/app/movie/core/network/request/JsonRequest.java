package app.movie.core.network.request;

import android.content.Context;

import app.ads.AppConfig;
import app.ui.AppUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Catalog API request; the JSON answer is handed over as text. Sends the User-Agent format the
 * API tasks use.
 */
public class JsonRequest extends StringRequest {
    public final Context context;

    public JsonRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Context context) {
        super(method, url, listener, errorListener);
        this.context = context;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", AppConfig.userAgentPrefix + AppConfig.apiVersion + " - " + AppUtils.getUserAgent(context));
        return headers;
    }
}
