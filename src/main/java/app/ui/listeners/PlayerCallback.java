package app.ui.listeners;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

/**
 * OK on the Wi-Fi share dialog: the dialog closes and the local player stays paused.
 */
public class PlayerCallback implements MaterialDialog.SingleButtonCallback {
    public PlayerCallback(Jagattraya_VideoPlayerActivity activity) {
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
    }
}
