/*
 * Dialog button callback that downloads a WebView APK from a fixed URL through the system
 * DownloadManager into the public Downloads folder. After the request is enqueued, it registers
 * the activity's downloadReceiver for the download-complete broadcast and shows the activity's
 * static downloadDialog. Any handling of the finished file happens in that receiver.
 */
package app.ui.listeners;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import app.ads.AppConfig;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;
import com.calrevio.movieTAGlove.R;

public class DownloadWebViewCallback implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    public final Jagattraya_DetailActivity activity;

    public DownloadWebViewCallback(Jagattraya_DetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse("https://s-static-assets.androidapks.com/sdata/1544588fde7478baca0f71a3b31e7fda/com.google.android.webview_v70.0.3538.110-353811050_Android-5.0.apk"));
        // Media scanning and the completion notification are configured only on Honeycomb (API 11)
        // and later, where these Request methods exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        String versionName = AppConfig.apkVersion;
        // The file name is the webview_name string resource followed by .apk.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, activity.getString(R.string.webview_name) + ".apk");
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        // The receiver is registered only after the request is queued, so it is in place before
        // the completion broadcast can arrive.
        activity.registerReceiver(activity.downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        Jagattraya_DetailActivity.downloadDialog.show();
    }
}
