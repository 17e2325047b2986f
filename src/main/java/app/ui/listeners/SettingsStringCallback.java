/*
 * Volley response listener for the settings screen. It casts the response to a String and does
 * nothing else with it.
 */
package app.ui.listeners;

import com.android.volley.Response;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

public class SettingsStringCallback implements Response.Listener {
    public SettingsStringCallback(Jagattraya_SettingActivity settingActivity) {
    }

    @Override
    public void onResponse(Object response) {
        final String responseText = (String) response;

    }
}
