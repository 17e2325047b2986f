/*
 * Tap handler for rows built by HomeGridCallback. It opens the detail activity for the tapped
 * movie and passes its alias and title as intent extras.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;

import app.model.MovieItem;
import app.ui.IndexCallback;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;

import java.util.ArrayList;

public class MovieItemClickListener implements IndexCallback {
    public final HomeGridCallback owner;
    public final ArrayList items;

    public MovieItemClickListener(HomeGridCallback owner, ArrayList items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onSelect(int index) {
        // index must be valid for items. Each element is cast to MovieItem when it is read.
        String title = ((MovieItem) items.get(index)).title;
        String alias = ((MovieItem) items.get(index)).alias;
        Bundle extras = new Bundle();
        Intent intent = new Intent(owner.homeActivity, Jagattraya_DetailActivity.class);
        extras.putString("alias", alias);
        extras.putString("title", title);
        intent.putExtras(extras);
        owner.homeActivity.startActivity(intent);
    }
}
