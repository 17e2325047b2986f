/*
 * Closes the detail screen by finishing the activity this listener was built with.
 */
package app.ui.listeners;

import android.view.View;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;

public class DetailCloseClickListener implements View.OnClickListener {
    public final Jagattraya_DetailActivity activity;

    public DetailCloseClickListener(Jagattraya_DetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public void onClick(View v) {
        // The back stack then shows whatever screen started the detail activity.
        activity.finish();
    }
}
