/*
 * Dismiss callback for the history screen that does nothing: the constructor ignores its activity
 * and onDismiss has an empty body.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

public class HistoryDismissListener implements DialogInterface.OnDismissListener {
    public HistoryDismissListener(Jagattraya_HistoryActivity activity) {
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
