/*
 * Dialog button callback on the history screen. It starts the settings screen and then finishes
 * the history activity, so leaving settings does not go back to history. Which button or action
 * was pressed is not checked.
 */
package app.ui.listeners;

import android.content.Intent;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class OpenSettingsListener implements MaterialDialog.SingleButtonCallback {
    public final Jagattraya_HistoryActivity activity;

    public OpenSettingsListener(Jagattraya_HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        this.activity.startActivity(new Intent(this.activity, Jagattraya_SettingActivity.class));
        this.activity.finish();
    }
}
