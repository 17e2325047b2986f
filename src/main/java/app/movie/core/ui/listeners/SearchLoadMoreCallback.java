package app.movie.core.ui.listeners;

import app.callback.SingleResultListener;
import app.model.MovieItem;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SearchActivity;

import java.util.ArrayList;

/**
 * A later page of the search results: the loader has appended it to movieList, so the grid in use
 * (TV: tvAdapter, phone: phoneAdapter) is told, and the next page may load.
 */
public class SearchLoadMoreCallback implements SingleResultListener {
    public final Jagattraya_SearchActivity activity;

    public SearchLoadMoreCallback(Jagattraya_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<MovieItem> movieItems) {
        if (Jagattraya_HomeActivity.isTv) {
            activity.tvAdapter.notifyDataSetChanged();
        } else {
            activity.phoneAdapter.notifyDataSetChanged();
        }
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.loadingMore = false;
    }

    @Override
    public void onFailure(String error) {
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.loadingMore = false;
    }
}
