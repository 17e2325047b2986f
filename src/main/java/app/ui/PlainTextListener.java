package app.ui;

/**
 * Ignores successful plain-text responses.
 */
public final class PlainTextListener implements com.android.volley.Response.Listener<String> {
    @Override
    public void onResponse(String response) {
        // Intentionally blank: the response is not used.
    }
}
