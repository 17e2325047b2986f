package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;

import app.ui.IndexCallback;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;

/**
 * Taps on the TV search grid: opens the detail screen for the entry at position with its alias and title, as
 * SearchItemClickListener does on phones.
 */
public class SearchTvItemClickListener implements IndexCallback {
    public final SearchResultsListener owner;

    public SearchTvItemClickListener(SearchResultsListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(int position) {
        if (this.owner.activity.movieList.size() > 0) {
            Intent intent = new Intent(this.owner.activity, Jagattraya_DetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("alias", this.owner.activity.movieList.get(position).alias);
            bundle.putString("title", this.owner.activity.movieList.get(position).title);
            intent.putExtras(bundle);
            this.owner.activity.startActivity(intent);
        }
    }
}
