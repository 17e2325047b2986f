/*
 * Global-layout listener on a large-poster row's image view; each layout pass of its view tree
 * queries the poster's width and height.
 */
package app.list.adapter;

import android.view.ViewTreeObserver;

public class RowPosterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MovieRowAdapter.MovieRowViewHolder holder;

    public RowPosterLayoutListener(MovieRowAdapter.MovieRowViewHolder holder, MovieRowAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        // the measured size is read but not kept
        this.holder.posterView.getWidth();
        this.holder.posterView.getHeight();
    }
}
