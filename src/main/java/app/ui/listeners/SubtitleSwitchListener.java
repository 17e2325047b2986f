/*
 * Handles the subtitle on/off switch in the video player. It saves the choice under the
 * "displaysub" preference, shows or hides the subtitle view and relabels the subtitles button.
 * Afterwards it restarts cast playback when casting and hands focus back to the player. Most of
 * the state it touches is static on Jagattraya_VideoPlayerActivity, so the editor, playerView,
 * subtitlesButton and loadingHelper must be set before the switch fires.
 */
package app.ui.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

import app.ui.library.OfflineSubtitleFragment;

public class SubtitleSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final Jagattraya_VideoPlayerActivity activity;

    public SubtitleSwitchListener(Jagattraya_VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The first callback for a new video only records its alias
        if (!activity.savedAlias.equals(Jagattraya_VideoPlayerActivity.movieAlias)) {
            activity.savedAlias = Jagattraya_VideoPlayerActivity.movieAlias;

            return;
        }

        if (isChecked) {
            // commit writes synchronously, so the preference is stored before the views change.
            Jagattraya_VideoPlayerActivity.editor.putString("displaysub", "yes");
            Jagattraya_VideoPlayerActivity.editor.commit();

            // Both branches leave subtitleEnabled false, so this reload of the subtitle list runs
            // on every toggle that passes the alias check, unless other code sets the flag.
            if(!activity.subtitleEnabled){
                OfflineSubtitleFragment.showSubtitles();
                Jagattraya_VideoPlayerActivity.bindSubtitleList();
            }

            Jagattraya_VideoPlayerActivity.playerView.getSubtitleView().setVisibility(View.VISIBLE);
            // While subtitles are on, the button shows subtitleLabel. While they are off, it shows
            // "CC".
            Jagattraya_VideoPlayerActivity.subtitlesButton.setText(Jagattraya_VideoPlayerActivity.subtitleLabel);

            activity.subtitleEnabled = false;
        } else {

            // Turning subtitles off stores "none" with the same synchronous commit.
            Jagattraya_VideoPlayerActivity.editor.putString("displaysub", "none");
            Jagattraya_VideoPlayerActivity.editor.commit();

            if(!activity.subtitleEnabled){
                OfflineSubtitleFragment.showSubtitles();
                Jagattraya_VideoPlayerActivity.bindSubtitleList();
            }

            Jagattraya_VideoPlayerActivity.playerView.getSubtitleView().setVisibility(View.INVISIBLE);
            Jagattraya_VideoPlayerActivity.subtitlesButton.setText("CC");

            activity.subtitleEnabled = false;
        }

        // When a cast session is connected, each accepted toggle calls startCastPlayback with the
        // stored castPosition and true.
        if (Jagattraya_VideoPlayerActivity.castConnected) {
            Jagattraya_VideoPlayerActivity.startCastPlayback(Jagattraya_VideoPlayerActivity.castPosition, true);
        }

        // FOCUS_AFTER_DESCENDANTS lets playerView's children take focus first; the player itself
        // takes focus only when none of them wants it. The loading helper is hidden in both
        // branches.
        Jagattraya_VideoPlayerActivity.playerView.requestFocus();
        Jagattraya_VideoPlayerActivity.loadingHelper.hide();
        Jagattraya_VideoPlayerActivity.playerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        Jagattraya_VideoPlayerActivity.playerView.setFocusable(true);
        Jagattraya_VideoPlayerActivity.playerView.setFocusableInTouchMode(true);
    }
}
