/*
 * Opens the detail screen for the tapped movie in the owner activity's movies list. It passes the
 * movie's alias and title as extras, after handing all of that movie's fields to
 * MovieUtils.insertMovie.
 */
package app.ui.listeners;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;

import app.ui.IndexCallback;
import app.ui.MovieUtils;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;

public class CategoryItemClickListener implements IndexCallback {
    public final CategoryDataCallback owner;

    public CategoryItemClickListener(CategoryDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(int position) {
        // position indexes owner.activity.movies directly, so it must match that list. An
        // out-of-range index throws before anything is inserted or started.
        String name = this.owner.activity.movies.get(position).title;
        String alias = this.owner.activity.movies.get(position).alias;
        Intent detailIntent = new Intent(this.owner.activity, Jagattraya_DetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("alias", alias);
        bundle.putString("title", name);
        detailIntent.putExtras(bundle);
        // The insert is called synchronously here, before the detail screen is launched on the
        // next line.
        MovieUtils.insertMovie(this.owner.activity.movies.get(position).alias,this.owner.activity.movies.get(position).image,this.owner.activity.movies.get(position).id,this.owner.activity.movies.get(position).quality,this.owner.activity.movies.get(position).title,this.owner.activity.movies.get(position).year,this.owner.activity.movies.get(position).rating,this.owner.activity.movies.get(position).description,this.owner.activity.movies.get(position).genre, new ContentValues[1], this.owner.activity);
        this.owner.activity.startActivity(detailIntent);
    }
}
