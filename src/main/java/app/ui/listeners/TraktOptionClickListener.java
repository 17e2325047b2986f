/*
 * Handles a choice from a settings option list, and only index 0 acts. With no access token it
 * starts device-code sign-in. Otherwise it shows a logout confirmation whose OK goes to
 * SettingsLogoutCallback.
 */
package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

import app.ui.IndexCallback;

public class TraktOptionClickListener implements IndexCallback {
    public final Jagattraya_SettingActivity activity;

    public TraktOptionClickListener(Jagattraya_SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int index) {
        if (index != 0) {
            return;
        }

        // The empty string is treated as signed out here. A null accessToken would throw on
        // equals.
        if (this.activity.accessToken.equals("")) {
            this.activity.requestDeviceCode();
            return;
        }

        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(this.activity);
        builder.title("Trakt Logout");
        builder.content("Do you want Logout Trakt??");
        builder.positiveText("OK");
        builder.negativeText("Cancel");
        // The callback gets this listener so it can reach the settings activity.
        builder.onPositive(new SettingsLogoutCallback(this));
        builder.show();
    }
}
