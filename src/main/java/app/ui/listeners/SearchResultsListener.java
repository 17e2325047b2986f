package app.ui.listeners;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.util.DisplayMetrics;
import android.view.View;

import app.callback.SingleResultListener;
import app.list.adapter.MovieGridAdapter;
import app.list.adapter.MovieRowAdapter;
import app.model.MovieItem;
import app.ui.MovieUtils;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SearchActivity;
import com.calrevio.movieTAGlove.R;

import java.util.ArrayList;

public class SearchResultsListener implements SingleResultListener {
    public final Jagattraya_SearchActivity activity;

    public SearchResultsListener(Jagattraya_SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Fills the search grid. On TV it uses a fixed five-column grid; elsewhere the column count
     * comes from the screen size.
     */
    @Override
    public void onSuccess(ArrayList<MovieItem> movieItemArrayList) {
        if (!Jagattraya_HomeActivity.isTv) {
            // On non-TV devices an empty list ends up showing no_data, because the next block
            // overwrites the loading text set here.
            if (movieItemArrayList.size() == 0) {
                this.activity.emptyText.setText(R.string.loading);
                this.activity.emptyText.setVisibility(View.VISIBLE);
            } else {
                this.activity.emptyText.setVisibility(View.GONE);
            }
        }
        if (movieItemArrayList.size() == 0 && !Jagattraya_HomeActivity.isTv) {
            this.activity.emptyText.setText(R.string.no_data);
            this.activity.emptyText.setVisibility(View.VISIBLE);
        }
        if (Jagattraya_HomeActivity.isTv) {
            this.activity.gridView.setLayoutManager(new GridLayoutManager(this.activity, 5));
            // Spacing and the animator are added only for the first result. isFocusMode is set
            // afterwards, so later results do not stack more decorations.
            if (!this.activity.isFocusMode) {
                this.activity.gridView.addItemDecoration(new MovieUtils.SpacingDecoration(this.activity.getResources().getDimensionPixelSize(R.dimen.recyclerView_item_space1)));
                this.activity.gridView.setItemAnimator(new DefaultItemAnimator());
            }
            this.activity.adapter = new MovieRowAdapter(this.activity, movieItemArrayList);
            this.activity.gridView.setAdapter(this.activity.adapter);
            this.activity.adapter.notifyDataSetChanged();
            this.activity.swipeRefreshLayout.setRefreshing(false);
            this.activity.isFocusMode = true;
            this.activity.adapter.itemCallback = new SearchTvItemClickListener(this);
            return;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        // itemLimit ends up as the shorter side of the screen.
        this.activity.itemLimit = height;
        if (this.activity.itemLimit > width) {
            this.activity.itemLimit = width;
        }
        double screenWidth = width;
        double halfShortSide = this.activity.itemLimit / 2;
        Double.isNaN(screenWidth);
        Double.isNaN(halfShortSide);
        Double.isNaN(screenWidth);
        Double.isNaN(halfShortSide);
        // The column count is the width divided by half the shorter side, rounded. A 1080x1920
        // portrait screen gives 1080 / 540 = 2 columns. A 1920x1080 landscape screen gives 1920 /
        // 540 ≈ 3.56, so 4 columns. itemLimit / 2 is integer division, so 1081 gives 540.
        this.activity.pageCount = (int) Math.round(screenWidth / halfShortSide);
        this.activity.adapter1 = new MovieGridAdapter(R.layout.jagattraya_row_third, this.activity, movieItemArrayList);
        this.activity.swipeRefreshLayout.setRefreshing(false);
        this.activity.layoutManager = new GridLayoutManager(this.activity, this.activity.pageCount);
        this.activity.gridView.setLayoutManager(this.activity.layoutManager);
        this.activity.gridView.setAdapter(this.activity.adapter1);
        this.activity.adapter1.notifyDataSetChanged();
        this.activity.gridView.getViewTreeObserver().addOnGlobalLayoutListener(new SearchLayoutListener(this));
        // On non-TV devices taps go to SearchItemClickListener, while the TV path uses
        // SearchTvItemClickListener.
        this.activity.adapter1.itemCallback = new SearchItemClickListener(this);
    }

    /**
     * Any failure shows the no_data text and stops the spinner.
     */
    @Override
    public void onFailure(String message) {
        this.activity.emptyText.setText(R.string.no_data);
        this.activity.emptyText.setVisibility(View.VISIBLE);
        this.activity.swipeRefreshLayout.setRefreshing(false);
    }
}
