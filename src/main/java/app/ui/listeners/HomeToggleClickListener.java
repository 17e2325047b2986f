/*
 * Retry button on the home screen. If AppUtils reports a network, the no-connection layout is
 * hidden and the activity forces a refresh. Otherwise that layout is shown.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.AppUtils;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;

public class HomeToggleClickListener implements View.OnClickListener {
    public final Jagattraya_HomeActivity activity;

    public HomeToggleClickListener(Jagattraya_HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isNetworkAvailable(activity)) {
            activity.noConnectLayout.setVisibility(View.GONE);
            activity.forceRefresh();
        } else {
            activity.noConnectLayout.setVisibility(View.VISIBLE);
        }
    }
}
