package app.ui;

import com.android.volley.VolleyError;

/**
 * Swallows request errors.
 */
public final class SilentErrorListener implements com.android.volley.Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        // Intentionally blank: failures are ignored.
    }
}
