/*
 * Applies a token refresh response on the settings screen. It shows the raw response in a toast,
 * parses the new tokens and expiry, and saves them to the activity and its preferences editor.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class RefreshTokenResponseListener implements com.android.volley.Response.Listener {

    public final Jagattraya_SettingActivity activity;

    public RefreshTokenResponseListener(Jagattraya_SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {

        String result = (String) response;

        Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();

        try {
            JSONObject jsonObject = new JSONObject(result);
            String accessToken = jsonObject.getString("access_token");
            String refreshToken = jsonObject.getString("refresh_token");
            // All three reads come before any write, so a missing key throws here and nothing is
            // changed. The expiry is stored as an absolute value: created_at 1000 plus expires_in
            // 3600 stores 4600.
            long expireAt = jsonObject.getLong("expires_in") + jsonObject.getLong("created_at");
            activity.accessToken = accessToken;
            activity.prefsEditor.putString("refresh_token", refreshToken);
            activity.prefsEditor.putString("tokenTrakt", accessToken);
            activity.prefsEditor.putLong("expires_date", expireAt);
            activity.prefsEditor.commit();

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }
}
