/*
 * Material dialog button callback for the settings screen that only dismisses its dialog; the
 * activity passed in is not stored.
 */
package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

public class DialogResultListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
   public DialogResultListener(Jagattraya_SettingActivity activity) {
   }

   public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction action) {
      dialog.dismiss();
   }
}
