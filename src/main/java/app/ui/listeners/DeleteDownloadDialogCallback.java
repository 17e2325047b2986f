/*
 * Confirms removal of a download. When the dialog's positive button fires, it reads the file path
 * that DownloadItemClickListener stored on the download activity and passes it to that activity's
 * deleteFile.
 */
package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DownloadActivity;

public class DeleteDownloadDialogCallback implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    public final DownloadItemClickListener clickListener;

    public DeleteDownloadDialogCallback(DownloadItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        clickListener.activity.deleteFile(Jagattraya_DownloadActivity.getFilePath(clickListener.activity));
    }
}
