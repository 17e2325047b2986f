/*
 * Filters and scripts the detail screen's web view against the activity's allowList of host names.
 * Navigation checks go through isAllowedUrl and resource loads through shouldInterceptRequest.
 * onPageFinished builds a script from the activity's episode fields and posts a 30 s
 * WebViewCheckRunnable while jsCalled is false. The client reads and writes state that
 * Jagattraya_DetailActivity owns (allowList, isPaused, jsCalled, retryRunnable, handler) and the
 * static pendingRequests counter.
 */
package app.ui.listeners;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;

import java.io.ByteArrayInputStream;
import java.net.URL;

/**
 * Limits the detail web view to the hosts from allowList and injects the configured script
 * into pages served by those hosts.
 */
public class DetailWebViewClient extends WebViewClient {
    public final Jagattraya_DetailActivity activity;

    public DetailWebViewClient(Jagattraya_DetailActivity activity) {
        this.activity = activity;
    }

    public final boolean isAllowedUrl(String url) {
        boolean isAllowedUrl = false;

        try {
            if (url.startsWith("blob")) {
                return true;
            }

            String host = new URL(url).getHost();

            // The loop keeps scanning after a match, which changes only the cost, not the result.
            for (int i = 0; i < activity.allowList.length(); i++) {

                if (activity.allowList.getString(i).compareTo(host) == 0) {

                    isAllowedUrl = true;

                }
            }

            return isAllowedUrl;
        } catch (Exception e) {
            e.printStackTrace();

            return isAllowedUrl;
        }
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        long currentTime = System.currentTimeMillis();

        StringBuilder valueBuilder = new StringBuilder(url);

        valueBuilder.append(" -- ").append(String.valueOf(currentTime));

        // With loading stopped the page is left as loaded, and no timeout check is scheduled.
        if (activity.isPaused) {
            return;
        }

        try {
            String host = new URL(url).getHost();

            for (int i = 0; i < activity.allowList.length(); i++) {
                if (activity.allowList.getString(i).compareTo(host) == 0) {
                    // The timeout check is posted only while the page has not reported back. Each
                    // finished allowed page can post another one, and retryRunnable holds only the
                    // latest.
                    if (!activity.jsCalled) {
                        activity.retryRunnable = new WebViewCheckRunnable(this);

                        activity.handler.postDelayed(activity.retryRunnable, 30000);
                    }

                    String subweb = "var subweb=0;";
                    // The matching entry's position chooses the flag: index 1 gives subweb=1 and
                    // every other index gives 0, so the order of allowList matters to the injected
                    // script.
                    if (i == 1) {
                        subweb = "var subweb=1;";
                    }

                    // Example: with episodeIndex 3 and a host at index 1, the script begins "var
                    // subweb=1;var indexEpisode=3;", followed by episodeScript, a semicolon and
                    // jsScript.
                    String value = subweb
                            + "var indexEpisode=" + activity.episodeIndex + ";"
                            + activity.episodeScript + ";"
                            + activity.jsScript;

                    // evaluateJavascript exists from KitKat on; older versions run the same text
                    // as a javascript: URL.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        view.evaluateJavascript(value, null);
                    } else {
                        view.loadUrl(new StringBuilder("javascript:").append(value).toString());
                    }
                }
            }
        } catch (Exception e) {
            // A malformed URL or a failing allowList read skips injection and the timeout check
            // for this page.
            e.printStackTrace();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Each reported error decrements the shared pendingRequests.
        Jagattraya_DetailActivity.pendingRequests.decrementAndGet();

        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // One empty text/plain response is built up front. It is returned for blob URLs, for
        // blocked hosts and after any exception. Returning super's result instead lets the web
        // view fetch the resource normally.
        WebResourceResponse webResourceResponse = new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream("".getBytes()));

        try {
            // Unlike isAllowedUrl, which accepts blob URLs, this method answers them with the
            // empty response.
            if (url.startsWith("blob")) {
                return webResourceResponse;
            }

            String host = new URL(url).getHost();

            for (int i = 0; i < activity.allowList.length(); i++) {

                if (activity.allowList.getString(i).compareTo(host) == 0) {

                    return super.shouldInterceptRequest(webView, url);
                }
            }

            // Other hosts get an empty response unless a script is requested
            if (url.contains(".js")) {
                // This is a substring test, so any URL that contains ".js" anywhere, such as
                // ".json", also passes.
                return super.shouldInterceptRequest(webView, url);
            }

            return webResourceResponse;
        } catch (Exception e) {

            e.printStackTrace();
        }

        return webResourceResponse;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {

        // Returning true cancels the navigation, so this view loads only URLs that isAllowedUrl
        // accepts.
        return !isAllowedUrl(url);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // The request-based overload, used from Android N on, applies the same check to the
        // request's URL.
        return !isAllowedUrl(request.getUrl().toString());
    }
}
