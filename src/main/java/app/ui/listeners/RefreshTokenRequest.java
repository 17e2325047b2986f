/*
 * Volley string request from the settings screen that posts an OAuth 2.0 refresh-token grant as
 * form fields. It combines the client credentials from MovieUtils, the redirect URI from AppConfig
 * and the activity's refresh token.
 */
package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

import app.ads.AppConfig;
import app.ui.MovieUtils;

import java.util.HashMap;
import java.util.Map;

public class RefreshTokenRequest extends com.android.volley.toolbox.StringRequest {
   public final Jagattraya_SettingActivity settingActivity;

   public RefreshTokenRequest(Jagattraya_SettingActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
      super(method, url, listener, errorListener);
      this.settingActivity = activity;
   }

   /**
    * The body is built from getParams as URL-encoded form data, and this header declares that
    * type.
    */
   public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
      Map headers = new HashMap();
      headers.put("Content-Type", "application/x-www-form-urlencoded");
      return headers;
   }

   public Map<String, String> getParams() throws com.android.volley.AuthFailureError {
      Map params = new HashMap();
      params.put("client_id", MovieUtils.traktApiKey);
      params.put("client_secret", MovieUtils.traktClientSecret);
      // The token is read from the activity each time the body is built, so it must be set before
      // the request is sent.
      params.put("refresh_token", this.settingActivity.refreshToken);
      params.put("redirect_uri", AppConfig.redirectUri);
      params.put("grant_type", "refresh_token");
      return params;
   }
}
