/*
 * Follows the pages loaded while a download link is resolved. Once the web view reaches a URL
 * containing "googleuser", that URL becomes the activity's streamUrl and pageUrl and is added as a
 * stream row. On other pages it reads markup instead. The url field keeps the starting link, which
 * ConfirmLinkCallback extends with the confirm token it finds.
 */
package app.ui.listeners;

import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;

public class DownloadPageWebViewClient extends WebViewClient {

    public final Jagattraya_DetailActivity activity;

    public final String url;

    public DownloadPageWebViewClient(Jagattraya_DetailActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (url.contains("googleuser")) {
            activity.streamUrl = url;

            activity.pageUrl = url;
            activity.addStreamRow(url, "0", "", "720", 5);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The parent markup of the uc-download-link element is handed to ConfirmLinkCallback.
            // Before KitKat, the whole document goes to an object registered as HTMLOUT on the web
            // view.
            activity.webView.evaluateJavascript("(function() { return (document.getElementById('uc-download-link').parentElement.innerHTML); })();", new ConfirmLinkCallback(this));
        } else {
            activity.webView.loadUrl("javascript:window.HTMLOUT.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
        }
    }
}
