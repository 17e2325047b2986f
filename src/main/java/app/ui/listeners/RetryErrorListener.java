/*
 * On a request error, schedules activity.pollDeviceToken with the saved device code through
 * RetryRunnable after retryDelay seconds when the network is available. Otherwise it cancels the
 * pending runnable and shows an offline confirm dialog.
 */
package app.ui.listeners;

import android.os.Handler;

import app.ui.AppUtils;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

public class RetryErrorListener implements com.android.volley.Response.ErrorListener {

    public final Jagattraya_SettingActivity activity;
    public final String deviceCode;
    public final int retryDelay;

    public RetryErrorListener(Jagattraya_SettingActivity activity, String deviceCode, int retryDelay) {
        this.activity = activity;
        this.deviceCode = deviceCode;
        this.retryDelay = retryDelay;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

        if (AppUtils.isNetworkAvailable(activity)) {
            // A new Handler replaces the activity's previous one, so the activity's handler and
            // runnable refer to the latest scheduled retry.
            activity.handler = new Handler();
            activity.runnable = new RetryRunnable(this);
            // retryDelay is in seconds: 5 becomes 5000 ms.
            activity.handler.postDelayed(activity.runnable, retryDelay *1000);
        } else {
            activity.handler.removeCallbacks(activity.runnable);
            activity.showConfirmDialog("CotoMovies", "You're Offline.\nPlease connect to internet", null, "OK");
        }

    }
}
