/*
 * Volley error callback for the history screen that shows the error's text as a short toast, using
 * the activity's own activity field as context.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

public class HistoryErrorListener implements com.android.volley.Response.ErrorListener {
   public final Jagattraya_HistoryActivity activity;

   public HistoryErrorListener(Jagattraya_HistoryActivity activity) {
      this.activity = activity;
   }

   public void onErrorResponse(com.android.volley.VolleyError error) {
      Toast.makeText(this.activity.activity, error.toString(), Toast.LENGTH_SHORT).show();
   }
}
