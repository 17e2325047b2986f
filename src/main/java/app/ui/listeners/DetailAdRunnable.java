/*
 * Checks the detail activity's rewarded flag. If it is set, the runnable launches the pending
 * intent, clears the flag and resets the shared ad counter; otherwise it asks the user to watch
 * the full ad.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;

import app.ads.AppConfig;

public class DetailAdRunnable implements Runnable {
   public final Jagattraya_DetailActivity activity;

   public DetailAdRunnable(Jagattraya_DetailActivity activity) {
      this.activity = activity;
   }

   public void run() {

      if (this.activity.rewarded) {
         this.activity.launchPendingIntent();
         // Because the flag is cleared, a second run with no new reward shows the toast instead of
         // launching again.
         this.activity.rewarded = false;
         AppConfig.adCounter = 0;
      } else {
         Toast.makeText(this.activity.getApplicationContext(), "Please Watch Full Ad For Watching Movie", Toast.LENGTH_SHORT).show();
      }
   }
}
