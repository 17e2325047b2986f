package app.ui;

/**
 * Ignores successful plain-text responses.
 */
public final class PlainTextListener implements e.c.b.r.b_2<String> {
    @Override
    public void a(String response) {
        // Intentionally blank: the response is not used.
    }
}
