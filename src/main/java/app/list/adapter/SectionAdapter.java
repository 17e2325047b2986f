package app.list.adapter;

import android.content.Context;

import java.util.List;

import app.model.MovieItem;

/**
 * Horizontal row of one home section (popular, trending or last update; category is its API
 * path). The listener is set after the adapter and is read when a poster is tapped.
 */
public class SectionAdapter extends PosterAdapter {
    public String category;

    public SectionAdapter(int layoutId, Context context, List<MovieItem> items, String category) {
        super(layoutId, context, items);
        this.category = category;
    }
}
