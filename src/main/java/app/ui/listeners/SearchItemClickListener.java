package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;

import app.ui.IndexCallback;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;

public class SearchItemClickListener implements IndexCallback {
    public final SearchResultsListener owner;
    public SearchItemClickListener(SearchResultsListener searchResultsListener) {
        this.owner = searchResultsListener;
    }

    /**
     * Does nothing while movieList is empty. Otherwise it opens the detail screen for the entry at position and
     * passes that entry's alias and title as extras.
     */
    @Override
    public void onSelect(int position) {
        if (this.owner.activity.movieList.size() > 0) {
            String title = this.owner.activity.movieList.get(position).title;
            String alias = this.owner.activity.movieList.get(position).alias;
            Intent intent = new Intent(this.owner.activity, Jagattraya_DetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("alias", alias);
            bundle.putString("title", title);
            intent.putExtras(bundle);
            this.owner.activity.startActivity(intent);
        }
    }
}
