package app.ui.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SearchActivity;

/**
 * Pull to refresh runs the current query again from its first page.
 */
public class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Jagattraya_SearchActivity activity;

    public SearchRefreshListener(Jagattraya_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.search(activity.query);
    }
}
