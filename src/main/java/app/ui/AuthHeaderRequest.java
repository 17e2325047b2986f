/*
 * Sends a Volley string request that carries a caller-supplied string as its body, labelled as
 * UTF-8 JSON. Its headers are delegated to MovieUtils using the context given at construction. The
 * reply reaches responseListener as raw text and failures reach errorListener.
 */
package app.ui;

import android.content.Context;

import java.util.Map;

/**
 * Request with a JSON body and the headers from {@link MovieUtils#getTraktHeaders(Context)}.
 */
public final class AuthHeaderRequest extends com.android.volley.toolbox.StringRequest {
    public final String body;
    public final Context context;

    public AuthHeaderRequest(int method,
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
        // The body is encoded with the platform default charset. It must be non-null whenever
        // Volley sends a method that carries a body.
        return body.getBytes();
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        // A fresh header map is requested on every call and is not cached in this object.
        return MovieUtils.getTraktHeaders(context);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }
}
