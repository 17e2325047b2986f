// Stand-in for the YouTube Android Player API's YouTubeInitializationResult (com.google.android.youtube.player, not
// served), with the click listener of its error dialog. Initialising always succeeds here, so none is ever reported.
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public enum YouTubeInitializationResult {
    SERVICE_MISSING,
    SERVICE_VERSION_UPDATE_REQUIRED,
    SERVICE_DISABLED;

    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING || this == SERVICE_VERSION_UPDATE_REQUIRED || this == SERVICE_DISABLED;
    }

    /** The error dialog's button: starts the recovery intent for a result. */
    public static final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
        private final Activity activity;
        private final Intent intent;
        private final int requestCode;

        public ErrorDialogClickListener(Activity activity, Intent intent, int requestCode) {
            this.activity = activity;
            this.intent = intent;
            this.requestCode = requestCode;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.startActivityForResult(intent, requestCode);
            dialog.dismiss();
        }
    }
}
