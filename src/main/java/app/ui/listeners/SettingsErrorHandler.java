/*
 * Volley error listener for settings requests. It ignores every error and does not keep the
 * activity passed in.
 */
package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

public class SettingsErrorHandler implements com.android.volley.Response.ErrorListener {
    public SettingsErrorHandler(Jagattraya_SettingActivity activity) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
    }
}
