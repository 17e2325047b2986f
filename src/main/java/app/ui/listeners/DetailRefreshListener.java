/*
 * Swipe-to-refresh handler for the detail screen: it deletes the stored stream rows for this
 * title, asks the activity to fetch the details again, and then stops the refresh spinner.
 */
package app.ui.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import app.movie.core.data.storage.MovieContract;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;

public class DetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Jagattraya_DetailActivity activity;

    public DetailRefreshListener(Jagattraya_DetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public void onRefresh() {
        // The selection binds the activity's alias as its only argument, so only rows whose
        // movie_id matches it are removed.
        activity.hostActivity.getContentResolver().delete(MovieContract.StreamEntry.CONTENT_URI.buildUpon().build(), "movie_id = ? ", new String[]{activity.alias});
        activity.fetchSerialDetail(1);
        activity.swipeRefresh.setRefreshing(false);
    }
}
