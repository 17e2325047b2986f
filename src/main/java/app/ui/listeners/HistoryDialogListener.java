/*
 * Button callback for a MaterialDialog on the history screen that only closes the dialog,
 * whichever action fired; the activity argument is not kept.
 */
package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

public class HistoryDialogListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
   public HistoryDialogListener(Jagattraya_HistoryActivity activity) {
   }

   public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction action) {
      dialog.dismiss();
   }
}
