package app.ui.listeners;

import android.content.Intent;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

import e.b.a.b_2;
import e.b.a.h_2;

public class OpenSettingsListener implements h_2.j_2 {
    public final Jagattraya_HistoryActivity activity;

    public OpenSettingsListener(Jagattraya_HistoryActivity jagattraya_HistoryActivity) {
        this.activity = jagattraya_HistoryActivity;
    }

    /**
     * Opens the settings screen and finishes the history screen, so pressing back does not return
     * to history.
     */
    @Override
    public void a(h_2 dialog, b_2 action) {
        this.activity.startActivity(new Intent(this.activity, Jagattraya_SettingActivity.class));
        this.activity.finish();
    }
}
