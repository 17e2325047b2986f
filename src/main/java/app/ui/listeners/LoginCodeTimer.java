/*
 * Counts down the lifetime of a device login code. It writes the remaining whole seconds into the
 * dialog's text view on each tick and closes the dialog and stops token polling at the end.
 */
package app.ui.listeners;

import android.os.CountDownTimer;
import android.widget.TextView;

public class LoginCodeTimer extends CountDownTimer {
    public final TextView timerText;
    public final DeviceCodeListener owner;

    public LoginCodeTimer(DeviceCodeListener codeListener, long millisInFuture, long countDownInterval, TextView timerView) {
        super(millisInFuture, countDownInterval);
        owner = codeListener;
        this.timerText = timerView;
    }

    // When the login code expires, close the dialog and stop polling.
    @Override
    public void onFinish() {
        owner.activity.mDialog.dismiss();
        // The handler is null-checked before removing the polling runnable, so an absent handler
        // only skips this step.
        if(owner.activity.handler != null)
        owner.activity.handler.removeCallbacks(owner.activity.runnable);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors the time. For example, 599400 ms remaining shows as 599.
        timerText.setText(millisUntilFinished / 1000L + "");
    }
}
