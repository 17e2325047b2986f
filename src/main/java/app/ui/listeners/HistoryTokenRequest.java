/*
 * Volley string request for the history screen whose headers come from MovieUtils.getTraktHeaders
 * for the given activity; method, URL and callbacks are whatever the caller passes.
 */
package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

import app.ui.MovieUtils;

import java.util.Map;

public class HistoryTokenRequest extends com.android.volley.toolbox.StringRequest {
   public final Jagattraya_HistoryActivity activity;

   public HistoryTokenRequest(Jagattraya_HistoryActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
      super(method, url, listener, errorListener);
      this.activity = activity;
   }

   /**
    * Volley asks for headers when it performs the request, so they reflect the activity's state at
    * that time, not at construction.
    */
   public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
      return MovieUtils.getTraktHeaders(activity);
   }
}
