package app.movie.core.view;

import android.view.View;

/**
 * Shows and hides a sliding panel (the detail screen's stream list, the player's subtitle list)
 * and tells its listener how far the panel is shown, in percent.
 */
public class ProgressCallbacks {
    public final View view;
    public ProgressListener listener;

    public ProgressCallbacks(View view) {
        this.view = view;
    }

    // The panel starts hidden. A hidden panel stays laid out (INVISIBLE), so the pages inside it
    // exist before it is first shown.
    public void init() {
        view.setVisibility(View.INVISIBLE);
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onProgress(100);
        }
    }

    public void hide() {
        view.setVisibility(View.INVISIBLE);
        if (listener != null) {
            listener.onProgress(0);
        }
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }
}
