package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

import app.ui.MovieUtils;

import java.util.HashMap;
import java.util.Map;

public class HistoryTokenRequest extends e.c.b.a.j_2 {
   public HistoryTokenRequest(Jagattraya_HistoryActivity activity, int method, String url, e.c.b.r.b_2 listener, e.c.b.r.a_2 errorListener) {
      super(method, url, listener, errorListener);
   }

   public Map<String, String> d() throws e.c.b.a_2 {
      Map headers = (Map)(new HashMap());
      headers.put("Content-Type", "application/json");
      headers.put("Authorization", "Bearer " + "Authorization");
      headers.put("trakt-api-version", MovieUtils.traktApiVersion);
      headers.put("trakt-api-key", MovieUtils.traktApiKey);
      return headers;
   }
}
