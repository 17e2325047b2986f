package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

import app.ui.MovieUtils;

import java.util.HashMap;
import java.util.Map;

public class SettingTokenRequest extends e.c.b.a.j_2 {
   public final Jagattraya_SettingActivity settingActivity;

   public SettingTokenRequest(Jagattraya_SettingActivity activity, int method, String url, e.c.b.r.b_2 listener, e.c.b.r.a_2 errorListener) {
      super(method, url, listener, errorListener);
      this.settingActivity = activity;
   }

   public Map<String, String> d() throws e.c.b.a_2 {
      Map headers = (Map)(new HashMap());
      headers.put("Content-Type", "application/x-www-form-urlencoded");
      return headers;
   }

   public Map<String, String> e() throws e.c.b.a_2 {
      Map params = (Map)(new HashMap());
      params.put("client_id", MovieUtils.traktApiKey);
      params.put("client_secret", MovieUtils.secretHash);
      params.put("token", this.settingActivity.accessToken);
      return params;
   }
}
