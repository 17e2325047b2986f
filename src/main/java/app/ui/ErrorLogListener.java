package app.ui;

import com.android.volley.VolleyError;

/**
 * Ignores request failures.
 */
public final class ErrorLogListener implements com.android.volley.Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        // Intentionally blank: failures are ignored.
    }
}
