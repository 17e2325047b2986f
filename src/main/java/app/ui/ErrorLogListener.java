package app.ui;

import e.c.b.v;

/**
 * Ignores request failures.
 */
public final class ErrorLogListener implements e.c.b.r.a_2 {
    @Override
    public void a(v error) {
        // Intentionally blank: failures are ignored.
    }
}
