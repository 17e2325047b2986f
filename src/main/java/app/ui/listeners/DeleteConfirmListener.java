/*
 * Runs when the OK button of the clear-history dialog is pressed. It reaches the history activity
 * through the owning click listener and asks it to send the removal batches.
 */
package app.ui.listeners;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class DeleteConfirmListener implements MaterialDialog.SingleButtonCallback {
    public final HistoryClearClickListener owner;

    public DeleteConfirmListener(HistoryClearClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        owner.activity.sendRemoveBatches();
    }
}
