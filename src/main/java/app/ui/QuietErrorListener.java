package app.ui;

import com.android.volley.VolleyError;

/**
 * Silently ignores request failures.
 */
public final class QuietErrorListener implements com.android.volley.Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        // Intentionally blank: failures are ignored.
    }
}
