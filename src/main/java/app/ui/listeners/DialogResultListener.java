package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

public class DialogResultListener implements e.b.a.h_2.j_2 {
   public DialogResultListener(Jagattraya_SettingActivity activity) {
   }

   public void a(e.b.a.h_2 dialog, e.b.a.b_2 action) {
      dialog.dismiss();
   }
}
