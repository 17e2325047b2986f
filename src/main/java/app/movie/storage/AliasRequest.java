/*
 * Volley string request that carries an alias as the form parameter malias and sends a User-Agent
 * header built from AppConfig's prefix and API version plus the device agent from AppUtils. The
 * host argument is accepted but not stored.
 */
package app.movie.storage;

import android.content.Context;

import app.ads.AppConfig;
import app.ui.AppUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class AliasRequest extends StringRequest {
    public final String alias;
    public final Context context;

    /**
     * method is the HTTP method code passed straight to StringRequest.
     */
    public AliasRequest(BookmarkHost host, int method, String url, Response.Listener<String> stringResponseListener, Response.ErrorListener errorListener, String alias, Context context) {
        super(method, url, stringResponseListener, errorListener);
        this.alias = alias;
        this.context = context;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        // With prefix P and version V the header reads P + V + " - " + the device user agent.
        String userAgent = AppConfig.userAgentPrefix + AppConfig.apiVersion + " - " + AppUtils.getUserAgent(context);
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", userAgent);
        return headers;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        // Volley puts these params into the request body only for methods that carry one, such as
        // POST.
        Map<String, String> params = new HashMap<>();
        params.put("malias", this.alias);
        return params;
    }
}
