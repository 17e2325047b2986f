package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

public class SettingErrorListener2 implements e.c.b.r.a_2 {
   public SettingErrorListener2(Jagattraya_SettingActivity activity) {
   }

   public void a(e.c.b.v error) {
   }
}
