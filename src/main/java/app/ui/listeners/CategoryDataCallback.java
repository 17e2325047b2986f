/*
 * Handles the first page of the category screen by writing straight into the activity's public
 * fields: the empty view, adapters, layout managers, the refresh spinner and the loading flag. The
 * adapters show activity.movies; the argument is only checked for emptiness. Success and failure
 * both clear the spinner and the loading flag, which lets the next load start. Taps go through
 * CategoryItemClickListener, which reaches the activity through this callback.
 */
package app.ui.listeners;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import app.callback.SingleResultListener;
import app.list.adapter.MovieGridAdapter;
import app.list.adapter.MovieRowAdapter;
import app.model.MovieItem;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_CategoryActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;
import com.calrevio.movieTAGlove.R;

import java.util.ArrayList;

/**
 * First page of the category screen: builds the grid (TV: MovieRowAdapter in five columns; phone:
 * MovieGridAdapter whose column count follows the screen) over the activity's movies, and lets the
 * next page load.
 */
public class CategoryDataCallback implements SingleResultListener {
    public final Jagattraya_CategoryActivity activity;

    public CategoryDataCallback(Jagattraya_CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<MovieItem> movieItems) {
        // An empty page shows no_data, but the adapter below is still built, over the empty list.
        if (movieItems.size() == 0) {
            activity.emptyView.setText(R.string.no_data);
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.emptyView.setVisibility(View.GONE);
        }
        // The static isTv flag of the home activity picks which grid gets an adapter; the other
        // grid is left untouched.
        if (Jagattraya_HomeActivity.isTv) {
            activity.tvAdapter = new MovieRowAdapter(activity, activity.movies);
            activity.movieGridTv.setLayoutManager(new GridLayoutManager(activity, 5));
            activity.movieGridTv.setAdapter(activity.tvAdapter);
            activity.tvAdapter.itemCallback = new CategoryItemClickListener(this);
        } else {
            activity.adapter = new MovieGridAdapter(R.layout.jagattraya_row_third, activity, activity.movies);
            // One column until the first layout pass, where CategoryLayoutListener sets the count.
            activity.gridLayoutManager = new SmoothGridLayoutManager(this, activity, 1);
            activity.movieGrid.setLayoutManager(activity.gridLayoutManager);
            activity.movieGrid.setAdapter(activity.adapter);
            activity.movieGrid.getViewTreeObserver().addOnGlobalLayoutListener(new CategoryLayoutListener(this));
            activity.adapter.itemCallback = new CategoryItemClickListener(this);
        }
        // Cleared only after the adapters are in place, so a follow-up load never finds them
        // missing.
        activity.swipeRefresh.setRefreshing(false);
        activity.loading = false;
    }

    @Override
    public void onFailure(String error) {
        // A failure leaves any adapter from an earlier load as it is and only shows no_data.
        activity.emptyView.setText(R.string.no_data);
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.swipeRefresh.setRefreshing(false);
        activity.loading = false;
    }
}
