package app.ui.listeners;

import android.os.Handler;
import android.view.View;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

/**
 * Close action of the device-code dialog. It dismisses the dialog and cancels the pending token
 * poll.
 */
public class SettingsDialogDismissListener implements View.OnClickListener {
    public final DeviceCodeListener dialogHolder;

    public SettingsDialogDismissListener(DeviceCodeListener dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(View v) {
        this.dialogHolder.activity.mDialog.dismiss();
        Jagattraya_SettingActivity activity = this.dialogHolder.activity;
        Handler handler = activity.handler;
        // handler may be null. removeCallbacks cancels only queued posts of runnable, not
        // a run already in progress.
        if (handler != null) {
            handler.removeCallbacks(activity.runnable);
        }
    }
}
