/*
 * Fills the home screen from a two-row search result. On failure, it hides the popular, trending
 * and last-update sections and shows a no-data message. On success, it builds a horizontal
 * PosterAdapter for each row. Each row gets a click listener that holds the same list given to its
 * adapter, so a tapped position maps to the item shown there.
 */
package app.ui.listeners;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;
import com.calrevio.movieTAGlove.R;

import java.util.ArrayList;

import app.callback.SearchResultListener;
import app.list.adapter.PosterAdapter;
import app.model.MovieItem;
import app.ui.MovieUtils;

public class HomeDataCallback implements SearchResultListener {
    public final Jagattraya_HomeActivity activity;

    public HomeDataCallback(Jagattraya_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message) {
        // All three sections are hidden, so the no-data text is the only content left visible.
        this.activity.emptyText.setText(R.string.no_data);
        this.activity.emptyText.setVisibility(View.VISIBLE);
        this.activity.popularLayout.setVisibility(View.GONE);
        this.activity.trendingLayout.setVisibility(View.GONE);
        this.activity.lastUpdateLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ArrayList<MovieItem> firstRow, ArrayList<MovieItem> secondRow) {
        // An empty first row shows the loading text instead of hiding the sections. The rows below
        // are still built, with an empty adapter.
        if(firstRow.size() == 0) {
            this.activity.emptyText.setText(R.string.loading);
            this.activity.emptyText.setVisibility(View.VISIBLE);
        } else {
            this.activity.emptyText.setVisibility(View.GONE);
            // Touch listeners are attached to both rows only when the first row has items.
            MovieUtils.attachTouchListener(this.activity.topPickRecycler);
            MovieUtils.attachTouchListener(this.activity.topicEventRecycler);
        }

        this.activity.popularLayout.setVisibility(View.VISIBLE);
        this.activity.trendingLayout.setVisibility(View.VISIBLE);
        this.activity.lastUpdateLayout.setVisibility(View.VISIBLE);
        // Each call creates new adapters and layout managers, replacing those from any earlier
        // result.
        this.activity.topPickAdapter = new PosterAdapter(R.layout.jagattraya_row_first, this.activity, firstRow);
        LinearLayoutManager firstManager = new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false);
        this.activity.topPickRecycler.setAdapter(this.activity.topPickAdapter);
        this.activity.topPickRecycler.setLayoutManager(firstManager);
        this.activity.topPickAdapter.notifyDataSetChanged();
        // The first row opens the detail screen for a movie.
        this.activity.topPickAdapter.listener = new HomeFirstRowClickListener(this, firstRow);
        this.activity.topicEventAdapter = new PosterAdapter(R.layout.jagattraya_row_second, this.activity, secondRow);
        LinearLayoutManager secondManager = new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false);
        this.activity.topicEventRecycler.setAdapter(this.activity.topicEventAdapter);
        this.activity.topicEventRecycler.setLayoutManager(secondManager);
        // Only the second row declares a fixed size.
        this.activity.topicEventRecycler.setHasFixedSize(true);
        this.activity.topicEventAdapter.notifyDataSetChanged();
        // The second row opens a category screen for the item's keyword.
        this.activity.topicEventAdapter.listener = new HomeSecondRowClickListener(this, secondRow);
    }
}
