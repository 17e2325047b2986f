/*
 * Handles taps on rows of the download list. Each call moves the cursor from DownloadCursorSource
 * to the tapped row and copies status, file path, download id and source type onto the download
 * activity through its static setters. It then shows a toast, shows a confirm dialog or launches
 * the player. The file path is stored on the activity because DeleteDownloadDialogCallback reads
 * it back from there when the user confirms.
 */
package app.ui.listeners;

import android.database.Cursor;
import android.widget.Toast;

import app.list.adapter.DownloadCursorSource;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DownloadActivity;

public class DownloadItemClickListener implements DownloadCursorSource.DownloadItemListener {
    public final Jagattraya_DownloadActivity activity;
    public final DownloadCursorSource cursorSource;

    public DownloadItemClickListener(Jagattraya_DownloadActivity activity, DownloadCursorSource cursorSource) {
        this.activity = activity;
        this.cursorSource = cursorSource;
    }

    @Override
    public void onItemAction(int position, int action) {
        Cursor data = this.cursorSource.getCursor();
        // This moves the shared cursor in place. The boolean result of moveToPosition is ignored,
        // so a position outside the cursor is not caught here.
        data.moveToPosition(position);

        // Columns are read by fixed index: 10 status, 3 file path, 9 title, 1 download id, 2
        // source type, 11 main URL, 7 header and 6 quality. A change to the query's column order
        // must be matched here.
        Jagattraya_DownloadActivity.setStatus(this.activity, data.getString(10));
        Jagattraya_DownloadActivity.setFilePath(this.activity, data.getString(3));
        String title = data.getString(9);
        Jagattraya_DownloadActivity.setDownloadId(this.activity, data.getString(1));
        Jagattraya_DownloadActivity.setSourceType(this.activity, data.getString(2));
        String mainUrl = data.getString(11);
        String header = data.getString(7);
        String quality = data.getString(6);

        // 1: item still updating, 2: remove item, anything else: play
        if (action == 1) {
            Toast.makeText(
                    Jagattraya_DownloadActivity.getHostActivity(this.activity),
                    "Please try again late.This movie is updating ..",
                    Toast.LENGTH_SHORT
            ).show();
        } else if (action == 2) {
            com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(Jagattraya_DownloadActivity.getHostActivity(this.activity));
            // The callback gets this listener so it can reach the activity and the file path
            // stored above. NO has no callback attached.
            builder.onPositive(new DeleteDownloadDialogCallback(this));
            builder.title("Confirm");
            builder.content("Remove from list?");
            builder.positiveText("YES");
            builder.negativeText("NO");
            builder.show();
        } else {
            // File path and source type are read back from the activity rather than the cursor, so
            // the player gets the values just stored. Title, main URL, header and quality come
            // straight from the row.
            Jagattraya_DownloadActivity.launchPlayer(
                    this.activity,
                    Jagattraya_DownloadActivity.getHostActivity(this.activity),
                    Jagattraya_DownloadActivity.getFilePath(this.activity),
                    Jagattraya_DownloadActivity.getSourceType(this.activity),
                    title,
                    mainUrl,
                    header,
                    quality
            );
        }
    }
}
