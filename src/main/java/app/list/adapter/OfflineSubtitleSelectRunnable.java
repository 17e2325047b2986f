/*
 * Works in a fixed order: it records the entry's type, makes the player view focusable, shows the
 * progress dialog, asks the list to refresh and rewrites the episode title. It then records the
 * file name and rating, sets the button label and checkbox, loads the subtitle file, commits six
 * preference strings and returns focus to the player. The static fields it sets are the ones both
 * subtitle adapters compare in their highlight tests.
 */
package app.list.adapter;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies a chosen subtitle once the 500 ms delay set by OfflineSubtitleSelectListener has passed. It
 * updates the shared static selection, the player views and the stored preferences.
 */
public class OfflineSubtitleSelectRunnable implements Runnable {

    public final OfflineSubtitleSelectListener listener;

    public OfflineSubtitleSelectRunnable(OfflineSubtitleSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        SubtitleLanguageListAdapter.selectedType = listener.subtitle.languageType;

        List<String> fileName = new ArrayList<>();

        // The focusable flags are set first so the requestFocus at the end can move focus onto the
        // player view.
        Jagattraya_VideoPlayerActivity.playerView.setFocusable(true);
        Jagattraya_VideoPlayerActivity.playerView.setFocusableInTouchMode(true);
        Jagattraya_VideoPlayerActivity.progressDialog.setMessage("Loading Subtitle ...");
        Jagattraya_VideoPlayerActivity.progressDialog.show();
        // RecyclerView rebinds on its next layout pass, after this method returns, so the rows see
        // the file name and rating assigned below.
        listener.adapter.notifyDataSetChanged();
        // Only for non-movie playback: the title becomes the video title and the movie name joined
        // by " ::: ", e.g. "Episode 2 ::: Show".
        if (!Jagattraya_VideoPlayerActivity.isMovie) {
            Jagattraya_VideoPlayerActivity.displayTitle = Jagattraya_VideoPlayerActivity.videoTitleValue + " ::: " + Jagattraya_VideoPlayerActivity.movieName;
        }

        SubtitleLanguageAdapter.selectedFileName = listener.subtitle.fileName;
        SubtitleLanguageListAdapter.selectedLanguageRating = listener.subtitle.languageRating;
        // Takes at most the first two characters of the group title.
        Jagattraya_VideoPlayerActivity.subtitleLabel = listener.group.getTitle().substring(0, Math.min(2, listener.group.getTitle().length()));
        // A group title "English" gives the label "En", and a one-letter title is used whole.
        Jagattraya_VideoPlayerActivity.subtitlesButton.setText(Jagattraya_VideoPlayerActivity.subtitleLabel);
        Jagattraya_VideoPlayerActivity.subtitleCheckBox.setChecked(true);
        Jagattraya_VideoPlayerActivity.loadSubtitleFile(listener.subtitle.fileName);
        Jagattraya_VideoPlayerActivity.editor.putString("alias", listener.subtitle.alias);
        Jagattraya_VideoPlayerActivity.editor.putString("filename", listener.subtitle.fileName);
        Jagattraya_VideoPlayerActivity.editor.putString("languagetype", listener.subtitle.languageType);
        Jagattraya_VideoPlayerActivity.editor.putString("languagerating", listener.subtitle.languageRating);
        Jagattraya_VideoPlayerActivity.editor.putString("title", listener.group.getTitle());
        Jagattraya_VideoPlayerActivity.editor.putString("displaysub", "yes");

        // commit() writes the preferences synchronously before the method goes on.
        Jagattraya_VideoPlayerActivity.editor.commit();
        Jagattraya_VideoPlayerActivity.playerView.requestFocus();
    }
}
