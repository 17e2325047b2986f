/*
 * Close button for the video player that finishes the activity. On Android 6.0 and later it first
 * releases the shared static player; on older versions the player is not released here.
 */
package app.ui.listeners;

import android.os.Build;
import android.view.View;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

public class VideoCloseListener implements View.OnClickListener {
   public final Jagattraya_VideoPlayerActivity activity;

   public VideoCloseListener(Jagattraya_VideoPlayerActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         Jagattraya_VideoPlayerActivity.player.release();
         this.activity.finish();
      } else {
         this.activity.finish();
      }
   }
}
