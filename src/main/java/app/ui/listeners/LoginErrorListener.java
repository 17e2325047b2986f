/*
 * Shows a short toast with the Volley error's text when a login request fails. It takes no other
 * action.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

public class LoginErrorListener implements com.android.volley.Response.ErrorListener {
    public final Jagattraya_SettingActivity activity;

    public LoginErrorListener(Jagattraya_SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Toast.makeText(this.activity, error.toString(), Toast.LENGTH_SHORT).show();
    }

}
