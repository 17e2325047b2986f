package app.movie.core.widget;

import android.view.View;

/**
 * Shows and hides a side panel. Hidden means INVISIBLE, so the panel's pages are still laid out
 * while it is closed.
 */
public class SlidePanel {
    public final View panel;

    public SlidePanel(View panel) {
        this.panel = panel;
    }

    /** The panel starts hidden. */
    public void init() {
        hide();
    }

    public void show() {
        panel.setVisibility(View.VISIBLE);
    }

    public void hide() {
        panel.setVisibility(View.INVISIBLE);
    }
}
