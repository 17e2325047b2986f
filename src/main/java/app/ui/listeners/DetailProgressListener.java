/*
 * Progress callback for the detail activity that stores the activity, but onProgress ignores every
 * value it receives.
 */
package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;

import app.movie.core.view.ProgressCallbacks;

public class DetailProgressListener implements ProgressCallbacks.ProgressListener {
   public final Jagattraya_DetailActivity activity;

   public DetailProgressListener(Jagattraya_DetailActivity activity) {
      this.activity = activity;
   }

   public void onProgress(int progress) {
   }
}
