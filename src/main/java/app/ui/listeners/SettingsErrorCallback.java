/*
 * Volley error listener for the settings screen. Its constructor discards the activity and its
 * handler is empty, so request errors have no visible effect.
 */
package app.ui.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

public class SettingsErrorCallback implements Response.ErrorListener {
    public SettingsErrorCallback(Jagattraya_SettingActivity settingActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
