package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

import app.ui.MovieUtils;

import java.util.HashMap;
import java.util.Map;

public class HistoryTokenRequest extends com.android.volley.toolbox.StringRequest {
   public HistoryTokenRequest(Jagattraya_HistoryActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
      super(method, url, listener, errorListener);
   }

   public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
      Map headers = (Map)(new HashMap());
      headers.put("Content-Type", "application/json");
      headers.put("Authorization", "Bearer " + "Authorization");
      headers.put("trakt-api-version", MovieUtils.traktApiVersion);
      headers.put("trakt-api-key", MovieUtils.traktApiKey);
      return headers;
   }
}
