package app.ui.listeners;

import android.content.SharedPreferences;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

import org.json.JSONObject;

/**
 * Handles Trakt's last-activity reply. Movies and shows are refetched only when its "all" value
 * differs from the one stored for this screen, history or bookmarks.
 */
public class HistoryLastActivitiesListener implements com.android.volley.Response.Listener {
    public final Jagattraya_HistoryActivity activity;

    public HistoryLastActivitiesListener(Jagattraya_HistoryActivity jagattraya_HistoryActivity) {
        this.activity = jagattraya_HistoryActivity;
    }

    @Override
    public void onResponse(Object obj) {
        String trakt = (String) obj;
        try {
            String items = new JSONObject(trakt).getString("all");
            SharedPreferences shared = activity.activity.getSharedPreferences("lastTraktActivity", 0);
            String tV = activity.title.contains("History") ? shared.getString("lasttrakthis", "")
                    : shared.getString("lasttraktbookmark", "");
            // If the stored value contains the new one, it counts as unchanged. The dialog is
            // dismissed and nothing reloads.
            if (tV.contains(items)) {
                if (activity.getProgressDialog(activity) != null) {
                    activity.getProgressDialog(activity).dismiss();
                    return;
                }
                return;
            }
            SharedPreferences.Editor editor = activity.activity.getSharedPreferences("lastTraktActivity", 0).edit();
            if (activity.title.contains("History")) {
                editor.putString("lasttrakthis", items);
            } else {
                editor.putString("lasttraktbookmark", items);
            }
            editor.apply();
            // Paging restarts from zero before both lists are fetched.
            activity.pageCount = 0;
            activity.fetchMovies();
            activity.fetchShows();
        } catch (Exception e) {
            activity.fetchMovies();
            activity.fetchShows();
        }
    }
}
