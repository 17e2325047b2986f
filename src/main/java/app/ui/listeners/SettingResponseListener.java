/*
 * Volley success listener for the settings screen that discards every response and keeps no
 * reference to the activity.
 */
package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

public class SettingResponseListener implements com.android.volley.Response.Listener<String> {
   public SettingResponseListener(Jagattraya_SettingActivity activity) {
   }

   public void onResponse(String response) {
   }
}
