/*
 * Broadcast receiver for the system's download-complete event on the detail screen. It queries
 * DownloadManager by the finished download's id. For each successful row whose local path contains
 * "apk", it starts a package-installer view intent, using a FileProvider content URI on Android
 * 7.0 and later and the raw path before that. The detail activity's static download dialog is
 * dismissed after an install attempt or when a row's status is not successful. Any exception
 * closes the cursor and shows its text as a toast.
 */
package app.ui.listeners;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;

import java.io.File;

public class DownloadCompleteReceiver extends BroadcastReceiver {
   public final Jagattraya_DetailActivity activity;

   public DownloadCompleteReceiver(Jagattraya_DetailActivity activity) {
      this.activity = activity;
   }

   public void onReceive(Context context, Intent intent) {
      Cursor cursor = null;
      try {
         // Other actions fall through untouched, so the receiver does nothing for broadcasts other
         // than download completion.
         if ("android.intent.action.DOWNLOAD_COMPLETE".equals(intent.getAction())) {
            DownloadManager downloadManager = (DownloadManager)context.getSystemService("download");
            cursor = downloadManager.query(new DownloadManager.Query().setFilterById(intent.getLongExtra("extra_download_id", -1L)));
            if (cursor.moveToFirst()) {
               do {
                  if (cursor.getInt(cursor.getColumnIndex("status")) == DownloadManager.STATUS_SUCCESSFUL) {
                     String localUri = cursor.getString(cursor.getColumnIndex("local_uri"));
                     String path = localUri;
                     if (localUri.substring(0, 7).matches("file://")) {
                        path = localUri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                           path = localUri.substring(7);
                        }
                     }

                     // Only paths containing "apk" anywhere trigger an install; other successful
                     // downloads leave the dialog open.
                     if (path.contains("apk")) {
                        File apkFile = new File(path);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                           Intent installIntent = new Intent("android.intent.action.VIEW");
                           installIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                           installIntent.setDataAndType(FileProvider.getUriForFile(context, "com.calrevio.movieTAGlove.provider", apkFile), "application/vnd.android.package-archive");
                           installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                           // A failure to start the installer is swallowed, so the dialog below is
                           // still dismissed.
                           try {
                              this.activity.startActivity(installIntent);
                           } catch (Exception e) {
                           }
                        } else {
                           Uri apkUri = Uri.parse(path);
                           Intent installIntent = new Intent("android.intent.action.VIEW");
                           installIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                           installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");

                           try {
                              this.activity.startActivity(installIntent);
                           } catch (Exception e) {
                           }
                        }

                        Jagattraya_DetailActivity.downloadDialog.dismiss();
                     }
                  } else {
                     Jagattraya_DetailActivity.downloadDialog.dismiss();
                  }
               } while(cursor.moveToNext());
            }

            // This close covers the normal path only; when an exception escapes, the catch block
            // closes the cursor.
            cursor.close();
         }

      } catch (Exception e) {
         if (cursor != null) {
            cursor.close();
         }
         Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
      }
   }
}
