/*
 * Dismiss listener for a video player dialog. Its constructor ignores the activity and onDismiss
 * is empty, so dismissing adds no behavior.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

public class VideoPlayerDismissListener implements DialogInterface.OnDismissListener {
    public VideoPlayerDismissListener(Jagattraya_VideoPlayerActivity videoPlayerActivity) {

    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }
}
