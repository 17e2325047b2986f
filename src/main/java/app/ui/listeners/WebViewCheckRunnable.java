package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;

/**
 * Marks the page as timed out when no callback arrived in time.
 */
public class WebViewCheckRunnable implements Runnable {
    public final DetailWebViewClient owner;

    public WebViewCheckRunnable(DetailWebViewClient owner) {
        this.owner = owner;
    }

    /**
     * DetailWebViewClient posts this 30 s after an allowed page finishes. If jsCalled is
     * still false by then, the page is flagged as timed out.
     */
    @Override
    public void run() {
        if (!owner.activity.jsCalled) {
            owner.activity.callbackTimedOut = true;

            new StringBuilder().append("Is not callback. Version webview ").append(owner.activity.webViewVersion);
        }
    }
}
