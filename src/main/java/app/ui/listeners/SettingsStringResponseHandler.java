/*
 * Volley success listener for settings requests. It only casts the response to String and keeps
 * neither the response nor the activity.
 */
package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

public class SettingsStringResponseHandler implements com.android.volley.Response.Listener {
    public SettingsStringResponseHandler(Jagattraya_SettingActivity activity) {
    }

    @Override
    public void onResponse(Object obj) {
        String response = (String) obj;
    }
}
