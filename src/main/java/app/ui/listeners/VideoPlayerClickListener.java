/*
 * Click handler in the video player. It hides the loading helper and lets the player view's
 * children take focus again. When subtitles are loaded and the delay text has changed, it
 * reprocesses the subtitle file with shiftSubtitles and restarts playback with it. All state lives
 * in static fields of the player activity.
 */
package app.ui.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

public class VideoPlayerClickListener implements View.OnClickListener {
    public VideoPlayerClickListener(Jagattraya_VideoPlayerActivity videoPlayerActivity) {
    }

    @Override
    public void onClick(View view) {
        Jagattraya_VideoPlayerActivity.loadingHelper.hide();
        Jagattraya_VideoPlayerActivity.playerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        if (Jagattraya_VideoPlayerActivity.subtitleCues != null){
            // Comparing against the stored delayValue skips the work when the text is unchanged,
            // so a second click with the same value does nothing.
            if (!Jagattraya_VideoPlayerActivity.delayText.getText().toString().equals(Jagattraya_VideoPlayerActivity.delayValue))
            {
                // Playback is paused and the progress bar shown while the file is rewritten.
                Jagattraya_VideoPlayerActivity.player.setPlayWhenReady(false);
                Jagattraya_VideoPlayerActivity.progressBar.setVisibility(View.VISIBLE);
                Jagattraya_VideoPlayerActivity.delayValue = Jagattraya_VideoPlayerActivity.delayText.getText().toString();
                String content = Jagattraya_VideoPlayerActivity.readInternalFile(Jagattraya_VideoPlayerActivity.subtitleFile);
                content=Jagattraya_VideoPlayerActivity.shiftSubtitles(content);
                // The result is written back to the same file, so each later change starts from
                // the already processed text, not the first version.
                Jagattraya_VideoPlayerActivity.writeInternalFile(Jagattraya_VideoPlayerActivity.subtitleFile, content);
                Jagattraya_VideoPlayerActivity.subtitleContent = content;
                Jagattraya_VideoPlayerActivity.playWithSubtitles();
                Jagattraya_VideoPlayerActivity.progressBar.setVisibility(View.INVISIBLE);
            }
        }
    }
}
