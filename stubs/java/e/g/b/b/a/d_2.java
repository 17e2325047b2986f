// Stand-in for the YouTube Android Player API's YouTubeInitializationResult (com.google.android.youtube.player, not
// served), named as the app's code names it. Initialising always succeeds here, so none is ever reported.
package e.g.b.b.a;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public enum d_2 {
    SERVICE_MISSING,
    SERVICE_VERSION_UPDATE_REQUIRED,
    SERVICE_DISABLED;

    /** isUserRecoverableError */
    public boolean a() {
        return this == SERVICE_MISSING || this == SERVICE_VERSION_UPDATE_REQUIRED || this == SERVICE_DISABLED;
    }

    /** The error dialog's button: starts the recovery intent for a result. */
    public static final class a_2 implements DialogInterface.OnClickListener {
        private final Activity activity;
        private final Intent intent;
        private final int requestCode;

        public a_2(Activity activity, Intent intent, int requestCode) {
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
