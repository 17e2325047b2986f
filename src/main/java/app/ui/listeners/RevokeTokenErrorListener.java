/*
 * Volley error callback that does nothing. The activity passed in is not kept, so a failure leaves
 * no trace.
 */
package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

public class RevokeTokenErrorListener implements com.android.volley.Response.ErrorListener {
   public RevokeTokenErrorListener(Jagattraya_SettingActivity activity) {
   }

   public void onErrorResponse(com.android.volley.VolleyError error) {
   }
}
