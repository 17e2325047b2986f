package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

public class SettingsErrorHandler implements e.c.b.r.a_2 {
    public SettingsErrorHandler(Jagattraya_SettingActivity activity) {
    }

    @Override
    public void a(e.c.b.v volleyError) {
    }
}
