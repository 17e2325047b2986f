package app.ui;

/**
 * Ignores successful text responses.
 */
public final class TextResponseListener implements e.c.b.r.b_2<String> {
    @Override
    public void a(String response) {
        // Intentionally blank: the response is not used.
    }
}
