package app.list.adapter;

import android.content.Context;

import java.util.ArrayList;

import app.model.MovieItem;

/**
 * Horizontal row of topic events, an image with its title (the home screen's second row). The
 * listener is set after the adapter and is read when a topic is tapped.
 */
public class CategoryAdapter extends PosterAdapter {
    public CategoryAdapter(int layoutId, Context context, ArrayList<MovieItem> items) {
        super(layoutId, context, items);
    }
}
