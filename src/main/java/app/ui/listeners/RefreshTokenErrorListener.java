/*
 * Reports a failed request on the settings screen as a toast. Nothing is stored and the request is
 * not retried.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

public class RefreshTokenErrorListener implements com.android.volley.Response.ErrorListener {
    /**
     * Kept only as the Context the toast needs.
     */
    public final Jagattraya_SettingActivity activity;

    public RefreshTokenErrorListener(Jagattraya_SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the request error's message to the user as a short toast.
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        // The text is the error's toString, not a translated message.
        Toast.makeText(activity, volleyError.toString(), Toast.LENGTH_SHORT).show();
    }
}
