/*
 * Click handler on the video player that shares the current stream over local Wi-Fi. It refuses
 * when the cast stream URL is shorter than 10 characters, and starts a local video server for
 * streams without "http". With Wi-Fi connected, it tries to start sharing: on success it pauses
 * playback and shows the address to type in the receiver's browser; otherwise it stops the servers
 * and, if that succeeds, resumes playback.
 */
package app.ui.listeners;

import android.view.View;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

public class ShareClickListener implements View.OnClickListener {
   public final Jagattraya_VideoPlayerActivity activity;

   public ShareClickListener(Jagattraya_VideoPlayerActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      if (Jagattraya_VideoPlayerActivity.castStreamUrl.length() < 10) {
         Jagattraya_VideoPlayerActivity.showMessage("Sorry, this feature can not be used because the stream is not supported cast for other devices");
      } else {
         // The local server starts before the Wi-Fi check, so it runs even when the device is
         // offline.
         if (!Jagattraya_VideoPlayerActivity.streamingUrl.contains("http")) {
            Jagattraya_VideoPlayerActivity.startVideoServer(Jagattraya_VideoPlayerActivity.streamingUrl);
         }

         if (!this.activity.isWifiConnected()) {
            Jagattraya_VideoPlayerActivity.showMessage("You're Offline. Please connect to Wi-Fi");
         } else if (Jagattraya_VideoPlayerActivity.tryStartWifiShare(this.activity)) {
            if (!Jagattraya_VideoPlayerActivity.isMovie) {
               Jagattraya_VideoPlayerActivity.displayTitle = Jagattraya_VideoPlayerActivity.videoTitleValue + " ::: " + Jagattraya_VideoPlayerActivity.movieName;
               new StringBuilder().append(Jagattraya_VideoPlayerActivity.movieName).append(" - ").append(Jagattraya_VideoPlayerActivity.videoTitleValue);
            }

            Jagattraya_VideoPlayerActivity.player.setPlayWhenReady(false);
            this.activity.showAlertDialog("Wifi Direct Share", "Type the following link in receiver's web browser \n" + Jagattraya_VideoPlayerActivity.getLocalServerAddress() + "4321" + "\n" + " * After selecting the subtitle please refresh the web browser");
         } else if (Jagattraya_VideoPlayerActivity.stopServersFor(this.activity)) {
            Jagattraya_VideoPlayerActivity.player.setPlayWhenReady(true);
         }

      }
   }
}
