/*
 * Dialog button callback that opens the Android System WebView store listing. It first tries a
 * market: link for an installed store app, and if nothing handles that, opens the Play Store web
 * page instead.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;

public class WebViewMarketCallback implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    public final Jagattraya_DetailActivity activity;

    public WebViewMarketCallback(Jagattraya_DetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + "com.google.android.webview")));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + "com.google.android.webview")));
        }
    }
}
