/*
 * Handles a loaded genre list for the genres screen. It toggles the empty/loading text, derives a
 * column count from the display, then builds a fresh GenreAdapter and grid layout manager and
 * attaches them to the TV grid or the phone grid. On TV the grid uses a fixed five columns and
 * takes focus; otherwise it uses the derived count and registers a GenresLayoutListener. Each call
 * stops the swipe refresh spinner and attaches a new click listener to the adapter.
 */
package app.ui.listeners;

import android.support.v7.widget.GridLayoutManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import app.callback.GenresListener;
import app.list.adapter.GenreAdapter;
import app.model.Genre;
import app.ui.MovieUtils;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_GenresActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;
import com.calrevio.movieTAGlove.R;

import java.util.ArrayList;

public class GenresResultListener implements GenresListener {

    public final Jagattraya_GenresActivity activity;

    public GenresResultListener(Jagattraya_GenresActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGenresLoaded(ArrayList<Genre> genres) {
        // An empty list still falls through to the adapter setup below, so the grid is rebound
        // with no items while the loading text and menu are shown.
        if (genres.size() == 0) {
            activity.emptyText.setText(R.string.loading);
            activity.emptyText.setVisibility(View.VISIBLE);
            MovieUtils.populateMenu(activity, activity.menuRecycler, 2);
        } else {
            activity.emptyText.setVisibility(View.GONE);

            if (Jagattraya_HomeActivity.isTv) {
                activity.titleText.setVisibility(View.VISIBLE);
            }

        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        // span count: screen width divided by the shorter screen side
        activity.minItemSize =height;
        if (height>width) {
            activity.minItemSize = width;
        }
        double screenWidth = width;
        double columnWidth = activity.minItemSize/1;
        // At 1080x1920 the shorter side is 1080, giving round(1080/1080) = 1 column; at 1920x1080
        // it gives round(1.78) = 2.
        activity.spanCount=(int)Math.round(screenWidth/columnWidth);

        if (Jagattraya_HomeActivity.isTv) {
            activity.genreAdapter = new GenreAdapter(R.layout.jagattraya_row_genres_tv,activity, activity.genres);
            activity.gridLayoutManager = new GridLayoutManager(activity, 5);
            ((LinearLayout) activity.findViewById(R.id.lnr_menu_tv)).setVisibility(View.VISIBLE);
            activity.tvGenreGrid.setLayoutManager(activity.gridLayoutManager);
            activity.tvGenreGrid.setAdapter(activity.genreAdapter);
            activity.tvGenreGrid.requestFocus();
        } else {
            activity.genreAdapter = new GenreAdapter(R.layout.jagattraya_row_genres,activity, activity.genres);
            activity.gridLayoutManager = new GridLayoutManager(activity, activity.spanCount);
            activity.genreGrid.setLayoutManager(activity.gridLayoutManager);
            activity.genreGrid.setAdapter(activity.genreAdapter);
            activity.genreGrid.getViewTreeObserver().addOnGlobalLayoutListener(new GenresLayoutListener(this));
        }

        activity.genreAdapter.notifyDataSetChanged();

        activity.swipeRefresh.setRefreshing(false);
        // Set after the adapter is replaced above; a listener set earlier belonged to the old
        // adapter.
        activity.genreAdapter.itemClickListener =new GenresItemClickListener(this);


    }
}
