package app.ui;

/**
 * Ignores successful text responses.
 */
public final class TextResponseListener implements com.android.volley.Response.Listener<String> {
    @Override
    public void onResponse(String response) {
        // Intentionally blank: the response is not used.
    }
}
