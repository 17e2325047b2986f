package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;

import app.movie.storage.HistoryEntry;
import app.ui.IndexCallback;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;

public class SimilarMovieClickListener implements IndexCallback {
    public final SimilarMoviesCallback parent;

    public SimilarMovieClickListener(SimilarMoviesCallback similarMoviesCallback) {
        this.parent = similarMoviesCallback;
    }

    @Override
    public void onSelect(int position) {
        // The position indexes the list held by the adapter set in SimilarMoviesCallback. Every
        // field goes into the extras as a string. The current detail screen is finished, so Back
        // does not return to it.
        HistoryEntry item = parent.activity.similarAdapter.items.get(position);
        Intent intent = new Intent(parent.activity.hostActivity, Jagattraya_DetailActivity.class);
        Bundle extras = new Bundle();
        extras.putString("alias", item.alias);
        extras.putString("title", item.title);
        extras.putString("trakt_id", item.traktId);
        extras.putString("is_show", item.isShow);
        extras.putString("season", item.season);
        extras.putString("poster", item.poster);
        intent.putExtras(extras);
        parent.activity.hostActivity.startActivity(intent);
        parent.activity.hostActivity.finish();
    }
}
