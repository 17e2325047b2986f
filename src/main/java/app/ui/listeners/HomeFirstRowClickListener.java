/*
 * Opens the detail screen for a movie tapped in the home screen's first row. It reads the movie's
 * alias and title from the list captured with the adapter and sends them in a Bundle.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;

import java.util.ArrayList;

import app.model.MovieItem;
import app.ui.IndexCallback;

public class HomeFirstRowClickListener implements IndexCallback {
    public final HomeDataCallback outer;
    public final ArrayList items;

    public HomeFirstRowClickListener(HomeDataCallback outer, ArrayList items) {
        this.outer = outer;
        this.items = items;
    }

    @Override
    public void onSelect(int position) {
        // The raw list needs a cast to MovieItem. A position outside the list throws
        // IndexOutOfBoundsException.
        String title = ((MovieItem)this.items.get(position)).title;
        String alias = ((MovieItem)this.items.get(position)).alias;
        Intent intent = new Intent(this.outer.activity, Jagattraya_DetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("alias", alias);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        this.outer.activity.startActivity(intent);
    }
}
