/*
 * Global-layout listener on a grid cell's poster view that queries the poster's measured width and
 * height on every layout pass of the view tree it was added to.
 */
package app.list.adapter;

import android.view.ViewTreeObserver;

public class GridPosterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MovieGridAdapter.MovieItemViewHolder holder;

    public GridPosterLayoutListener(MovieGridAdapter.MovieItemViewHolder holder, MovieGridAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        // the measured size is read but not kept
        holder.posterView.getWidth();
        holder.posterView.getHeight();
    }
}
