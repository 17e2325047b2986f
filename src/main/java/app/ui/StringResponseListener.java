package app.ui;

/**
 * Ignores successful string responses.
 */
public final class StringResponseListener implements e.c.b.r.b_2<String> {
    @Override
    public void a(String response) {
        // Intentionally blank: the response is not used.
    }
}
