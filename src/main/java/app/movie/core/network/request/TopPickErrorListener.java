/*
 * Passes error.toString() as the message, so the callback gets the Volley error's class name and
 * detail text; no retry is made and no cache entry is written.
 */
package app.movie.core.network.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.ui.listeners.HomeDataCallback;

/**
 * A failed top-pick request reaches the callback's onFailure.
 */
public class TopPickErrorListener implements Response.ErrorListener {
    public final HomeDataCallback callback;

    public TopPickErrorListener(HomeDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onFailure(error.toString());
    }
}
