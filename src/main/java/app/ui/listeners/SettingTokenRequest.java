/*
 * Volley string request from the settings screen that posts client_id, client_secret and an access
 * token as URL-encoded form fields. The credentials come from MovieUtils and the token from the
 * activity.
 */
package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

import app.ui.MovieUtils;

import java.util.HashMap;
import java.util.Map;

public class SettingTokenRequest extends com.android.volley.toolbox.StringRequest {
   public final Jagattraya_SettingActivity settingActivity;
   public final String token;

   public SettingTokenRequest(Jagattraya_SettingActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
      super(method, url, listener, errorListener);
      this.settingActivity = activity;
      // The access token is copied at construction. A later change to the activity's accessToken
      // does not reach a request that has already been built, unlike RefreshTokenRequest, which
      // reads its token when the body is built.
      this.token = activity.accessToken;
   }

   public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
      Map headers = new HashMap();
      headers.put("Content-Type", "application/x-www-form-urlencoded");
      return headers;
   }

   public Map<String, String> getParams() throws com.android.volley.AuthFailureError {
      Map params = new HashMap();
      params.put("client_id", MovieUtils.traktApiKey);
      params.put("client_secret", MovieUtils.traktClientSecret);
      params.put("token", this.token);
      return params;
   }
}
