/*
 * Volley error callback that ignores every failure. The constructor takes the settings activity
 * but keeps no reference to it.
 */
package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

public class TraktSyncErrorListener implements com.android.volley.Response.ErrorListener {
    public TraktSyncErrorListener(Jagattraya_SettingActivity activity) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
    }
}
