/*
 * Handles download-complete broadcasts by looking up the finished download in DownloadManager. For
 * each successful entry whose local path contains apk, it opens the package installer. On Android
 * N and later the file is shared through a FileProvider content URI with read permission granted,
 * while earlier versions pass the raw URI. Any failure while querying closes the cursor and shows
 * the exception text in a toast.
 */
package app.ui;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;

public final class DownloadCompleteReceiver extends BroadcastReceiver {
    /**
     * Starts the installer activity. The broadcast's own context is used only for the download
     * service and FileProvider.
     */
    public final Context context;

    public DownloadCompleteReceiver(final Context context) {
        this.context = context;
    }
    
    @Override
    public void onReceive(final Context context, final Intent intent) {
        Cursor cursor = null;
        try {
            if ("android.intent.action.DOWNLOAD_COMPLETE".equals(intent.getAction())) {
                DownloadManager downloadManager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
                cursor = downloadManager.query(new DownloadManager.Query().setFilterById(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)));
                if (cursor.moveToFirst()) {
                    do {
                        // Skips entries that are pending, running, paused or failed.
                        if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) != DownloadManager.STATUS_SUCCESSFUL) {
                            continue;
                        }
                        String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        if (uriString.substring(0,7).matches("file://") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uriString = uriString.substring(7);
                        }
                        // The text apk anywhere in the path qualifies, not only as the extension.
                        if (!uriString.contains("apk")) {
                            continue;
                        }
                        File file = new File(uriString);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // The authority must match a provider declared for the app, or
                            // getUriForFile throws IllegalArgumentException and the entry ends in
                            // the toast.
                            Uri apkURI = FileProvider.getUriForFile(context, "com.calrevio.movieTAGlove.provider", file);
                            Intent install = new Intent(Intent.ACTION_VIEW);
                            install.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            install.setDataAndType(apkURI, "application/vnd.android.package-archive");
                            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            try {
                                this.context.startActivity(install);
                            }
                            catch (Exception ignored) {

                            }
                        }
                        else {
                            // Before N the strip above did not run, so the string keeps its file
                            // scheme and parses as a file URI.
                            Uri apkURI = Uri.parse(uriString);
                            Intent install = new Intent(Intent.ACTION_VIEW);
                            install.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            install.setDataAndType(apkURI, "application/vnd.android.package-archive");
                            try {
                                this.context.startActivity(install);
                            }
                            catch (Exception ignored) {

                            }
                        }
                    }
                    while (cursor.moveToNext());
                }
                // Closed here on the normal path; the handler below closes it when an exception is
                // thrown.
                cursor.close();
            }
        }
        catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
