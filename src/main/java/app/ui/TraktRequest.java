/*
 * Sends a Volley string request with a caller-supplied string body labelled as UTF-8 JSON. Unlike
 * the other JSON requests, it builds its header map itself. The map holds a JSON content type, a
 * bearer token read from the mycache preferences under tokenTrakt, and the API version and key
 * taken from MovieUtils.
 */
package app.ui;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Request with a JSON body and the Trakt API headers, its bearer the token saved at sign-in.
 */
public final class TraktRequest extends com.android.volley.toolbox.StringRequest {
    public final String body;
    public final Context context;

    public TraktRequest(int method,
                        String url,
                        com.android.volley.Response.Listener<String> responseListener,
                        com.android.volley.Response.ErrorListener errorListener,
                        Context context,
                        String body) {
        super(method, url, responseListener, errorListener);
        this.context = context;
        this.body = body;
    }

    @Override
    public byte[] getBody() throws com.android.volley.AuthFailureError {
        // Uses the platform default charset; the body must be non-null for methods that send one.
        return body.getBytes();
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        // A new map on each call, so a token changed in preferences is used by the next send or
        // retry.
        Map<String, String> headers = new HashMap<String, String>();

        headers.put("Content-Type", "application/json");
        // With no token saved, the value is just Bearer followed by a single space.
        headers.put("Authorization", "Bearer " + context.getSharedPreferences("mycache", Context.MODE_PRIVATE).getString("tokenTrakt", ""));
        headers.put("trakt-api-version", MovieUtils.traktApiVersion);
        headers.put("trakt-api-key", MovieUtils.traktApiKey);
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }
}
