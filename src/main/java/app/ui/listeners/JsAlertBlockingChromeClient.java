/*
 * Answers every JavaScript alert by cancelling it and returning true. That tells the web view the
 * alert is handled, so no dialog appears.
 */
package app.ui.listeners;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;

/**
 * Suppresses JavaScript alert dialogs in the web view.
 */
public class JsAlertBlockingChromeClient extends WebChromeClient {

    /**
     * The activity argument is not stored.
     */
    public JsAlertBlockingChromeClient(Jagattraya_DetailActivity activity) {

    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        result.cancel();
        return true;
    }
}
