/*
 * Shows an OK/Cancel prompt before history is cleared. OK runs DeleteConfirmListener, which calls
 * the activity's sendRemoveBatches.
 */
package app.ui.listeners;

import android.view.View;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

import com.afollestad.materialdialogs.MaterialDialog;

public class HistoryClearClickListener implements View.OnClickListener {

    public final Jagattraya_HistoryActivity activity;

    public HistoryClearClickListener(Jagattraya_HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The progress dialog's message is set before the prompt appears, so it is set even if the
        // user cancels.
        Jagattraya_HistoryActivity.getProgressDialog(activity).setMessage("History Deleting...");

        String message;

        // currentItemId is the tab position stored by HistoryTabListener: 0 selects the movies
        // wording and any other value the shows wording.
        if (activity.currentItemId == 0) {
            message = "Do you want to delete all history movies ?";
        } else {
            message = "Do you want to delete all history shows ?";
        }

        MaterialDialog.Builder alert = new MaterialDialog.Builder(activity);

        alert.title("History");

        alert.content(message);
        alert.positiveText("OK");
        alert.negativeText("Cancel");
        alert.onPositive(new DeleteConfirmListener(this));

        alert.show();
    }
}
