package app.ui.listeners;

import android.support.v7.widget.RecyclerView;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SearchActivity;

/**
 * Loads the next page of the current query once the results can no longer scroll down. loadingMore
 * marks a page on its way; SearchLoadMoreCallback clears it.
 */
public class SearchScrollListener extends RecyclerView.OnScrollListener {
    public final Jagattraya_SearchActivity activity;

    public SearchScrollListener(Jagattraya_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (!recyclerView.canScrollVertically(1) && !this.activity.loadingMore) {
            this.activity.loadingMore = true;
            Jagattraya_SearchActivity.setCurrentPage(this.activity, Jagattraya_SearchActivity.getCurrentPage(this.activity) + 1);
            this.activity.swipeRefreshLayout.setRefreshing(true);
            Jagattraya_SearchActivity.loadPageFor(this.activity, this.activity.query, Jagattraya_SearchActivity.getCurrentPage(this.activity));
        }
    }
}
