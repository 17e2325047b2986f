/*
 * Saves subtitle text pasted into the player's input box as the user's own "Mine" subtitle. The
 * text, with carriage returns removed, must contain at least one SRT cue. A valid text is recorded
 * in the subtitleoffline table, written to the current subtitle file and to a new file named by
 * the current millisecond time, set as the selection in the shared adapter and preferences, and
 * loaded into the player. Anything else shows a "Wrong format" toast.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

import app.list.adapter.SubtitleLanguageAdapter;
import app.ui.library.OfflineSubtitleFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Pattern;

public class SubtitleSaveListener implements View.OnClickListener {
   public final Jagattraya_VideoPlayerActivity activity;
   public final int index;

   public SubtitleSaveListener(Jagattraya_VideoPlayerActivity activity, int index) {
      this.activity = activity;
      this.index = index;
   }

   public void onClick(View view) {
      String text = Jagattraya_VideoPlayerActivity.detailsSubtitleInput.getText().toString().replaceAll("(\\r)", "").trim();
      // find needs just one cue anywhere: an index line, a start time, "-->", an end time, then
      // text up to a blank line or the end, e.g. "1\n00:00:01,000 --> 00:00:02,000\nHi".
      if (Pattern.compile("(\\d+)\\n([\\d:,]+)\\s+-{2}\\>\\s+([\\d:,]+)\\n([\\s\\S]*?(?=\\n{2}|$))").matcher(text).find()) {
         String date = (new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss")).format(Calendar.getInstance().getTime());
         long time = System.currentTimeMillis();
         // A single timestamp T supplies the file name T.srt, the row's file column and its last
         // column, so all three refer to the same save.
         String fileName = String.valueOf(time) + ".srt";
         // single quotes are doubled so the alias cannot break out of the SQL literal
         String alias = String.valueOf(Jagattraya_VideoPlayerActivity.movieAlias).replace("'", "''");
         Jagattraya_VideoPlayerActivity.databaseHelper.executeSql("INSERT INTO subtitleoffline VALUES(null,'" + "Mine" + "','" + date + "','" + "0" + "',null,'" + alias + "','" + String.valueOf(time) + ".srt" + "','" + String.valueOf(time) + "')");
         Jagattraya_VideoPlayerActivity.writeInternalFile(Jagattraya_VideoPlayerActivity.subtitleFile, text);
         Jagattraya_VideoPlayerActivity.writeInternalFile(fileName, text);
         Jagattraya_VideoPlayerActivity.externalTabLayout.setVisibility(View.GONE);
         Jagattraya_VideoPlayerActivity.slideView.setVisibility(View.VISIBLE);
         Jagattraya_VideoPlayerActivity.tabLayout.getTabAt(this.index).select();
         SubtitleLanguageAdapter.selectedFileName = fileName;
         SubtitleLanguageAdapter.selectedLanguageRating = "0";
         // The preferences store the same choice as the adapter and the table row, with the save
         // date as languagetype and a rating of "0". commit writes them synchronously before the
         // subtitle is loaded.
         Jagattraya_VideoPlayerActivity.editor.putString("alias", Jagattraya_VideoPlayerActivity.movieAlias);
         Jagattraya_VideoPlayerActivity.editor.putString("filename", fileName);
         Jagattraya_VideoPlayerActivity.editor.putString("languagetype", date);
         Jagattraya_VideoPlayerActivity.editor.putString("languagerating", "0");
         Jagattraya_VideoPlayerActivity.editor.putString("title", "Mine");
         Jagattraya_VideoPlayerActivity.editor.commit();
         Jagattraya_VideoPlayerActivity.subtitleCheckBox.setChecked(true);
         Jagattraya_VideoPlayerActivity.subtitlesButton.setText("Mine".substring(0, 2));
         Jagattraya_VideoPlayerActivity.loadSubtitleFile(fileName);
         OfflineSubtitleFragment.loadSubtitles();
      } else {
         Toast.makeText(this.activity, "Wrong format", Toast.LENGTH_SHORT).show();
      }
   }
}
