package app.ui;

import e.c.b.v;

/**
 * Swallows request errors.
 */
public final class SilentErrorListener implements e.c.b.r.a_2 {
    @Override
    public void a(v error) {
        // Intentionally blank: failures are ignored.
    }
}
