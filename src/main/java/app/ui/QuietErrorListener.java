package app.ui;

import e.c.b.v;

/**
 * Silently ignores request failures.
 */
public final class QuietErrorListener implements e.c.b.r.a_2 {
    @Override
    public void a(v error) {
        // Intentionally blank: failures are ignored.
    }
}
