/*
 * Launches the detail screen with alias and title extras taken from the tapped item, using the
 * owner's activity to start it.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;

import app.model.MovieItem;
import app.ui.IndexCallback;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;

import java.util.ArrayList;

/**
 * Opens the detail screen for an item in the list passed in at construction. Unlike
 * CategoryItemClickListener, it stores nothing first.
 */
public class ListItemClickListener implements IndexCallback {
    public final HomeDataCallback owner;

    public final ArrayList items;

    public ListItemClickListener(HomeDataCallback owner, ArrayList items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onSelect(int position) {
        // items is a raw list, so each entry must be a MovieItem or the cast throws, and position
        // must be within its bounds.
        String name = ((MovieItem) this.items.get(position)).title;
        String alias = ((MovieItem) this.items.get(position)).alias;
        Intent detailIntent = new Intent(this.owner.activity, Jagattraya_DetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("alias", alias);
        bundle.putString("title", name);
        detailIntent.putExtras(bundle);
        // The detail screen is started from owner.activity, not from the list's own context.
        this.owner.activity.startActivity(detailIntent);
    }
}
