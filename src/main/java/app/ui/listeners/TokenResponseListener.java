/*
 * Parses a token reply and saves it. It computes an absolute expiry, writes the tokens to
 * preferences and the activity, and closes the login dialog. It then syncs bookmarks and history,
 * rebuilds the settings list, and confirms with a toast.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenResponseListener implements com.android.volley.Response.Listener {
    public final Jagattraya_SettingActivity activity;

    public TokenResponseListener(Jagattraya_SettingActivity activity) {
        this.activity = activity;
    }

    // Stores the Trakt tokens and refreshes the settings screen after login.
    @Override
    public void onResponse(Object obj) {
        String response = (String)obj;

        try {
            JSONObject json = new JSONObject(response);
            String accessToken = json.getString("access_token");
            String refreshToken = json.getString("refresh_token");
            long expiresIn = json.getLong("expires_in");
            long createdAt = json.getLong("created_at");
            // The expiry is the creation time plus the token's lifetime, in the units the reply
            // uses. For example, created_at 1000 plus expires_in 7200 gives 8200.
            long expiresDate = expiresIn + createdAt;
            // The reply is applied only while a login dialog exists. Otherwise the parsed tokens
            // are discarded.
            if(this.activity.mDialog != null) {
                activity.accessToken = accessToken;
                this.activity.prefsEditor.putString("refresh_token", refreshToken);
                this.activity.prefsEditor.putString("tokenTrakt", accessToken);
                this.activity.prefsEditor.putLong("expires_date", expiresDate);
                // commit writes the preferences synchronously, so they are stored before the
                // dialog closes and the syncs start.
                this.activity.prefsEditor.commit();
                this.activity.mDialog.dismiss();
                this.activity.syncBookmarks();
                this.activity.syncHistory();
                this.activity.setupSettingsList();
                Toast.makeText(this.activity, "Login Success", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // If any field is missing, the exception is logged and nothing is stored or dismissed.
            e.printStackTrace();
        }

    }

}
