/*
 * Click listener for the history screen that calls the activity's syncTrakt on every click.
 */
package app.ui.listeners;

import android.view.View;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

public class HistoryRefreshListener implements View.OnClickListener {
   public final Jagattraya_HistoryActivity activity;

   public HistoryRefreshListener(Jagattraya_HistoryActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.syncTrakt();
   }
}
