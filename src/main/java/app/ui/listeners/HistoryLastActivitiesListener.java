/*
 * Handles the last-activities response for the history screen and decides whether to reload. It
 * reads the "all" field and compares it with the value saved under "lasttrakthis" or
 * "lasttraktbookmark"; the key depends on whether the activity title contains "History". An
 * unchanged value only dismisses the progress dialog. A new value is saved, pageCount is reset and
 * movies and shows are fetched again. A parse failure also triggers both fetches.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

import org.json.JSONObject;

public class HistoryLastActivitiesListener implements com.android.volley.Response.Listener {
    public final Jagattraya_HistoryActivity activity;

    public HistoryLastActivitiesListener(Jagattraya_HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseText = (String) response;
        try {
            String lastActivity = new JSONObject(responseText).getString("all");
            SharedPreferences preferences = activity.activity.getSharedPreferences("lastTraktActivity", Context.MODE_PRIVATE);
            String storedActivity = activity.title.contains("History") ? preferences.getString("lasttrakthis", "")
                    : preferences.getString("lasttraktbookmark", "");
            // The check uses contains rather than equals. On the first run the stored value is "",
            // which does not contain a non-empty timestamp, so a reload happens.
            if (storedActivity.contains(lastActivity)) {
                if (activity.getProgressDialog(activity) != null) {
                    activity.getProgressDialog(activity).dismiss();
                    return;
                }
                return;
            }
            SharedPreferences.Editor editor = activity.activity.getSharedPreferences("lastTraktActivity", Context.MODE_PRIVATE).edit();
            if (activity.title.contains("History")) {
                editor.putString("lasttrakthis", lastActivity);
            } else {
                editor.putString("lasttraktbookmark", lastActivity);
            }
            editor.apply();
            // Paging restarts from 0 so the refetched lists replace the earlier pages.
            activity.pageCount = 0;
            activity.fetchMovies();
            activity.fetchShows();
        } catch (Exception e) {
            activity.fetchMovies();
            activity.fetchShows();
        }
    }
}
