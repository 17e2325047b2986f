/*
 * Reads the player's static streamingUrl at the moment of the tap, not when the listener is made,
 * and hands it to the activity's downloadMovie.
 */
package app.ui.listeners;

import android.view.View;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

/**
 * The player's download button: downloads the stream that is playing.
 */
public class DownloadClickListener implements View.OnClickListener {
    public final Jagattraya_VideoPlayerActivity activity;

    public DownloadClickListener(Jagattraya_VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.downloadMovie(Jagattraya_VideoPlayerActivity.streamingUrl);
    }
}
