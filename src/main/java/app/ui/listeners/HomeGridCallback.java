/*
 * Result callback for one home-screen category. On success it builds a SectionAdapter over at most
 * ten movies and shows it in the given RecyclerView as a horizontal row with the activity's
 * spacing decoration and default animator. Taps go to a MovieItemClickListener. The adapter is
 * also stored in the activity's single sectionAdapter field, so each callback replaces the
 * previous value. Failures do nothing.
 */
package app.ui.listeners;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.callback.SingleResultListener;
import app.list.adapter.SectionAdapter;
import app.model.MovieItem;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;
import com.calrevio.movieTAGlove.R;

import java.util.ArrayList;

public class HomeGridCallback implements SingleResultListener {
    public final Jagattraya_HomeActivity homeActivity;
    public final String category;
    public final RecyclerView gridView;

    public HomeGridCallback(Jagattraya_HomeActivity homeActivity, String category, RecyclerView gridView) {
        this.homeActivity = homeActivity;
        this.category = category;
        this.gridView = gridView;
    }

    @Override
    public void onSuccess(ArrayList<MovieItem> items) {
        // Show at most the first ten items
        homeActivity.sectionAdapter = new SectionAdapter(R.layout.jagattraya_row_third, homeActivity, items.subList(0, Math.min(10, items.size())), category);
        gridView.setLayoutManager(new LinearLayoutManager(homeActivity, LinearLayoutManager.HORIZONTAL, false));
        gridView.setAdapter(homeActivity.sectionAdapter);
        // addItemDecoration appends rather than replaces, so running onSuccess twice on the same
        // view adds the spacing twice.
        gridView.addItemDecoration(homeActivity.spacingDecoration);
        gridView.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling disabled, the row does not pass scroll gestures to an enclosing
        // scrolling parent.
        android.support.v4.view.ViewCompat.setNestedScrollingEnabled(gridView, false);
        homeActivity.sectionAdapter.notifyDataSetChanged();
        // The listener gets the full list, but the adapter shows only its first ten, so the shown
        // positions 0 to 9 index the same movies in both.
        homeActivity.sectionAdapter.listener = new MovieItemClickListener(this, items);
    }

    @Override
    public void onFailure(String error) {

    }
}
