/*
 * Dismiss listener for settings dialogs; it ignores the activity and onDismiss does nothing.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

public class SettingDismissListener implements DialogInterface.OnDismissListener {
   public SettingDismissListener(Jagattraya_SettingActivity activity) {
   }

   public void onDismiss(DialogInterface dialog) {
   }
}
