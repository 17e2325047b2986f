/*
 * Applies a chosen online subtitle by writing directly into static fields of
 * Jagattraya_VideoPlayerActivity. It shows a loading dialog, sets the subtitle button label and
 * checkbox, records the choice in static fields of SubtitleLanguageAdapter and
 * SubtitleLanguageListAdapter, and starts loading the file from its url. It then inserts the
 * subtitle into the subtitleoffline table, reloads OfflineSubtitleFragment, and saves the same
 * details to preferences with displaysub set to yes. The player activity's static fields must be
 * set up before any selection arrives.
 */
package app.list.adapter;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import app.model.SubtitleEntry;
import app.ui.IndexCallback;
import app.ui.library.OfflineSubtitleFragment;
import app.util.StringUtils;

public class OnlineSubtitleSelectListener implements IndexCallback {
    public final SubtitleLanguageAdapter owner;
    public final ExpandableGroup source;
    public final SubtitleEntry data;
    /**
     * Stored as the first value column of the subtitleoffline row.
     */
    public final String key;
    public OnlineSubtitleSelectListener(SubtitleLanguageAdapter subtitleLanguageAdapter, ExpandableGroup source, SubtitleEntry data, String key) {
        this.owner = subtitleLanguageAdapter;
        this.source = source;
        this.data = data;
        this.key = key;
    }

    @Override
    public void onSelect(final int position) {
        Jagattraya_VideoPlayerActivity.loadingHelper.hide();
        Jagattraya_VideoPlayerActivity.progressDialog.setMessage("Loading Subtitle ...");
        Jagattraya_VideoPlayerActivity.progressDialog.show();
        // For episodes, the display title joins the video title and the movie name with " ::: ".
        if (!Jagattraya_VideoPlayerActivity.isMovie) {
            Jagattraya_VideoPlayerActivity.displayTitle = Jagattraya_VideoPlayerActivity.videoTitleValue + " ::: " + Jagattraya_VideoPlayerActivity.movieName;
        }
        // At most the first two characters of the source name become the button label, e.g.
        // "English" gives "En".
        Jagattraya_VideoPlayerActivity.subtitleLabel = source.getTitle().substring(0, Math.min(2, source.getTitle().length()));
        Jagattraya_VideoPlayerActivity.subtitlesButton.setText(Jagattraya_VideoPlayerActivity.subtitleLabel);
        Jagattraya_VideoPlayerActivity.subtitleCheckBox.setChecked(true);
        owner.notifyDataSetChanged();
        Jagattraya_VideoPlayerActivity.loadingHelper.hide();
        // The player view is made focusable here so the requestFocus at the end can succeed.
        Jagattraya_VideoPlayerActivity.playerView.setFocusable(true);
        Jagattraya_VideoPlayerActivity.playerView.setFocusableInTouchMode(true);
        owner.notifyDataSetChanged();
        SubtitleLanguageAdapter.selectedPosition = position;
        SubtitleLanguageListAdapter.selectedType = data.languageType;
        Jagattraya_VideoPlayerActivity.loadSubtitleFile(data.url);
        // The listed punctuation is stripped from the name before ".srt" is applied through
        // appendSuffix; for example "Movie.Name (2010)" becomes "MovieName 2010", because the dot
        // and parentheses are removed and the space is kept.
        SubtitleLanguageAdapter.selectedFileName = StringUtils.appendSuffix(data.name.replaceAll("[-\\[\\]^/,'*:.!><~@#$%+=?|\"\\\\()]+", ""), ".srt");
        SubtitleLanguageAdapter.selectedLanguageRating = data.rating;
        // Each value goes through escapeSql before it is placed inside quotes; the first column is
        // passed as SQL null.
        Jagattraya_VideoPlayerActivity.databaseHelper.executeSql(StringUtils.startStatement("INSERT INTO subtitleoffline VALUES(null,'")
                .append(escapeSql(key)).append("','").append(escapeSql(data.languageType)).append("','")
                .append(escapeSql(data.rating)).append("','").append(escapeSql(data.name)).append("','")
                .append(escapeSql(data.alias)).append("','").append(escapeSql(SubtitleLanguageAdapter.selectedFileName))
                .append("','").append(escapeSql(data.url)).append("')").toString());
        // The offline list is reloaded after the insert so it includes the new row.
        OfflineSubtitleFragment.loadSubtitles();
        Jagattraya_VideoPlayerActivity.editor.putString("alias", data.alias);
        Jagattraya_VideoPlayerActivity.editor.putString("filename", SubtitleLanguageAdapter.selectedFileName);
        Jagattraya_VideoPlayerActivity.editor.putString("languagetype", data.languageType);
        Jagattraya_VideoPlayerActivity.editor.putString("languagerating", data.rating);
        Jagattraya_VideoPlayerActivity.editor.putString("title", source.getTitle());
        Jagattraya_VideoPlayerActivity.editor.putString("displaysub", "yes");
        Jagattraya_VideoPlayerActivity.editor.commit();

        // Focus returns to the player once the subtitle state is saved.
        Jagattraya_VideoPlayerActivity.playerView.requestFocus();
    }

    // Doubles single quotes so a value can sit inside an SQL string literal.
    private static String escapeSql(Object value) {
        // A null value becomes the text "null" and is stored as that string, not as SQL NULL.
        return String.valueOf(value).replace("'", "''");
    }
}
