package app.ui;

/**
 * Ignores successful string responses.
 */
public final class StringResponseListener implements com.android.volley.Response.Listener<String> {
    @Override
    public void onResponse(String response) {
        // Intentionally blank: the response is not used.
    }
}
