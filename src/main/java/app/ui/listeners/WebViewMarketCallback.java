package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;

public class WebViewMarketCallback implements e.b.a.h_2.j_2 {
    public final Jagattraya_DetailActivity activity;

    public WebViewMarketCallback(Jagattraya_DetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public void a(e.b.a.h_2 dialog, e.b.a.b_2 which) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + "com.google.android.webview")));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + "com.google.android.webview")));
        }
    }
}
