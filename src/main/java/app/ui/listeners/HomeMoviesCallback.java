/*
 * Result callback for one home-screen category. It builds a SectionAdapter over the first ten
 * movies, or over all of them when there are fewer, and shows it as a horizontal row with the
 * activity's spacing decoration and default animator. Taps go to a HomeItemClickListener. The
 * adapter is stored in the activity's single sectionAdapter field, so each callback replaces the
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

public class HomeMoviesCallback implements SingleResultListener {
    public final Jagattraya_HomeActivity homeActivity;
    public final String category;
    public final RecyclerView recyclerView;

    public HomeMoviesCallback(Jagattraya_HomeActivity homeActivity, String category, RecyclerView recyclerView) {
        this.homeActivity = homeActivity;
        this.category = category;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onSuccess(ArrayList<MovieItem> items) {
        try {
            // Example: with 7 items, subList(0, 10) throws IndexOutOfBoundsException and the catch
            // shows all 7. With 15 items, only the first 10 are shown.
            homeActivity.sectionAdapter = new SectionAdapter(R.layout.jagattraya_row_third, homeActivity, items.subList(0, 10), category);
        } catch (Exception e) {
            homeActivity.sectionAdapter = new SectionAdapter(R.layout.jagattraya_row_third, homeActivity, items, category);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(homeActivity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(homeActivity.sectionAdapter);
        // addItemDecoration appends, so repeated onSuccess calls on the same view stack the
        // spacing.
        recyclerView.addItemDecoration(homeActivity.spacingDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeActivity.sectionAdapter.notifyDataSetChanged();
        // The listener holds the full list, and the shown rows are its prefix, so tapped positions
        // index the right movie.
        homeActivity.sectionAdapter.listener = new HomeItemClickListener(this, items);
    }

    @Override
    public void onFailure(String error) {

    }
}
