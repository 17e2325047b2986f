/*
 * Handles download-complete broadcasts by looking up the finished download in DownloadManager and
 * recording the result in the app's download table. The row matched by id_download gets status "1"
 * and the local file URI on success, or status "-1" for any other status.
 */
package com.calrevio.movieTAGlove.Jagattraya_Listener;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import app.movie.core.data.storage.DownloadContract;

public class Jagattraya_DownloadListenerService extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // With no extra, this defaults to 0, which no download has, so nothing is updated.
        Long downloadId = intent.getLongExtra("extra_download_id", 0);
        DownloadManager.Query query = new DownloadManager.Query();
        // Only the download that finished is read.
        query.setFilterById(downloadId);
        // "download" is the system service name for DownloadManager.
        DownloadManager downloadManager = (DownloadManager) context.getSystemService("download");
        Cursor cursor = downloadManager.query(query);
        // moveToFirst returns false on an empty cursor, so an unknown id updates no row.
        if (!cursor.moveToFirst() || cursor.getCount() <= 0) {
        }
        else {
            int status= cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            String localUri = null;
            // Only a successful download stores file_path. Any other status, such as failed,
            // writes only status "-1".
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                localUri= cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                 ContentValues values = new ContentValues();
                values.put("status", "1");
                values.put("file_path",localUri);
                context.getContentResolver().update(DownloadContract.DownloadEntry.CONTENT_URI,  values, "id_download = ? ", new String[]{Long.toString(downloadId)});
            } else {
             ContentValues values = new ContentValues();
                values.put("status", "-1");
                context.getContentResolver().update(DownloadContract.DownloadEntry.CONTENT_URI,  values, "id_download = ? ", new String[]{Long.toString(downloadId)});
            }
        }
        // Closed on both branches, including the empty-cursor case.
        cursor.close();
        System.out.println("got here");
    }

}
