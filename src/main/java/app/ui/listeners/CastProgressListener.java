package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Keeps the receiver's position, so a re-cast or the end of the session continues from there.
 */
public class CastProgressListener implements RemoteMediaClient.ProgressListener {

    @Override
    public void onProgressUpdated(long progressMs, long durationMs) {
        Jagattraya_VideoPlayerActivity.castPosition = (int) progressMs;
    }
}
