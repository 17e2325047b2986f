/*
 * Catches each navigation in the detail screen's WebView and turns its URL into a stream row. Both
 * the string overload and the request overload from Android N lead to handleUrl, which returns
 * true, so the WebView never loads the URL itself.
 */
package app.ui.listeners;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;

public class DownloadRedirectWebViewClient extends WebViewClient {
   public final Jagattraya_DetailActivity detailActivity;

   public DownloadRedirectWebViewClient(Jagattraya_DetailActivity activity) {
      super();
      this.detailActivity = activity;
   }

   /**
    * Sets both streamUrl and pageUrl to the URL, then adds a row for it with the fixed arguments
    * "0", "", "720" and 5.
    */
   public final boolean handleUrl(String url) {
      this.detailActivity.streamUrl = url;
      this.detailActivity.pageUrl = this.detailActivity.streamUrl;
      this.detailActivity.addStreamRow(this.detailActivity.streamUrl, "0", "", "720", 5);
      return true;
   }

   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      return this.handleUrl(url);
   }

   @TargetApi(Build.VERSION_CODES.N)
   public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      return this.handleUrl(request.getUrl().toString());
   }
}
