package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

public class SettingsStringResponseListener implements e.c.b.r.b_2 {
    public SettingsStringResponseListener(Jagattraya_SettingActivity activity) {
    }

    @Override
    public void a(Object obj) {
        // The cast throws ClassCastException if the response is not a String.
        String response = (String) obj;
    }
}
