/*
 * Click handler that blocks focus from reaching the player view's children and then shows the
 * subtitle list for this activity from the static adapter. VideoPlayerClickListener sets
 * descendant focus back to FOCUS_AFTER_DESCENDANTS.
 */
package app.ui.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

public class VideoPlayerFocusClickListener implements View.OnClickListener {

    public final Jagattraya_VideoPlayerActivity activity;

    public VideoPlayerFocusClickListener(Jagattraya_VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View view) {
        Jagattraya_VideoPlayerActivity.playerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        Jagattraya_VideoPlayerActivity.showSubtitleListFor(activity, Jagattraya_VideoPlayerActivity.adapter);
    }
}
