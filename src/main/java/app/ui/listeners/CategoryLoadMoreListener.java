/*
 * Loads the next page of category results when the list is scrolled to its bottom. It increments
 * the activity's current page, turns on the refresh spinner and asks the activity to load that
 * page for its keyword.
 */
package app.ui.listeners;

import android.support.v7.widget.RecyclerView;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_CategoryActivity;

public class CategoryLoadMoreListener extends RecyclerView.OnScrollListener {
    public final Jagattraya_CategoryActivity activity;

    public CategoryLoadMoreListener(Jagattraya_CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // canScrollVertically(1) is false once the list can't move further down. This check runs
        // on every scroll-state change, so the activity's loading flag, set here and not cleared
        // here, keeps repeated events from requesting the same page twice.
        if(!recyclerView.canScrollVertically(1) && !this.activity.loading) {
            this.activity.loading = true;
            Jagattraya_CategoryActivity.setCurrentPage(this.activity, Jagattraya_CategoryActivity.getCurrentPage(this.activity) + 1);
            this.activity.swipeRefresh.setRefreshing(true);
            Jagattraya_CategoryActivity.loadPageFor(this.activity, this.activity.keyword, Jagattraya_CategoryActivity.getCurrentPage(this.activity));
        }

    }

}
