/*
 * Receives similar titles for the detail screen. A non-empty list becomes a horizontal list backed
 * by a new SimilarMovieAdapter stored on the activity. Its clicks go to SimilarMovieClickListener,
 * which reads items back through activity.similarAdapter. setLoading ignores its argument, and a
 * null or empty result leaves the current list unchanged.
 */
package app.ui.listeners;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.callback.SearchTaskListener;
import app.list.adapter.SimilarMovieAdapter;
import app.movie.storage.HistoryEntry;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;
import com.calrevio.movieTAGlove.R;

import java.util.ArrayList;

public class SimilarMoviesCallback implements SearchTaskListener {
    public final Jagattraya_DetailActivity activity;

    public SimilarMoviesCallback(Jagattraya_DetailActivity activity) {
        this.activity = activity;
    }

    public void setLoading(boolean loading) {
    }

    public void showSimilarMovies(ArrayList<HistoryEntry> similarMovies) {
        if (similarMovies != null && similarMovies.size() > 0) {
            LinearLayoutManager mgr = new LinearLayoutManager(activity.hostActivity, LinearLayoutManager.HORIZONTAL, false);
            activity.similarAdapter = new SimilarMovieAdapter(similarMovies);
            RecyclerView list = activity.detailLayout.findViewById(R.id.recyclerview_similar_movies);
            list.setAdapter(activity.similarAdapter);
            list.setLayoutManager(mgr);
            // The click listener reads activity.similarAdapter at click time, so the adapter must
            // be stored on the activity first, as it is above.
            activity.similarAdapter.listener = new SimilarMovieClickListener(this);
        }
    }
}
