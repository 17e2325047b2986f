package app.ui.listeners;

import app.callback.SingleResultListener;
import app.model.MovieItem;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_CategoryActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;

import java.util.ArrayList;

/**
 * A later page of the category screen: the loader has appended it to the activity's movies, so the
 * grid in use is told, and the next page may load.
 */
public class CategoryRefreshCallback implements SingleResultListener {
    public final Jagattraya_CategoryActivity activity;

    public CategoryRefreshCallback(Jagattraya_CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<MovieItem> movieItems) {
        if (Jagattraya_HomeActivity.isTv) {
            activity.tvAdapter.notifyDataSetChanged();
        } else {
            activity.adapter.notifyDataSetChanged();
        }
        activity.swipeRefresh.setRefreshing(false);
        activity.loading = false;
    }

    @Override
    public void onFailure(String error) {
        activity.swipeRefresh.setRefreshing(false);
        activity.loading = false;
    }
}
