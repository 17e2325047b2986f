package app.ui.listeners;

import android.view.View;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

import com.afollestad.materialdialogs.MaterialDialog;

public class HistoryClearClickListener implements View.OnClickListener {

    public final Jagattraya_HistoryActivity activity;

    public HistoryClearClickListener(Jagattraya_HistoryActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets the progress message first, then asks for confirmation. Deletion starts only from
     * DeleteConfirmListener, when the dialog is confirmed.
     */
    @Override
    public void onClick(View view) {
        Jagattraya_HistoryActivity.getProgressDialog(activity).setMessage("History Deleting...");

        String sMessage;

        if (activity.currentItemId == 0) {
            sMessage = "Do you want to delete all history movies ?";
        } else {
            sMessage = "Do you want to delete all history shows ?";
        }

        h_2.a_2 alert = new h_2.a_2(activity);

        alert.b_4 = "History";

        alert.a(sMessage);
        alert.m = "OK";
        alert.o = "Cancel";
        alert.A = new DeleteConfirmListener(this);

        alert.a();
    }
}
