package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

public class SettingResponseListener implements e.c.b.r.b_2<String> {
   public SettingResponseListener(Jagattraya_SettingActivity activity) {
   }

   public void a(String response) {
   }
}
