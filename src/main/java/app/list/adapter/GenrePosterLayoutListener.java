/*
 * Global-layout listener registered on a genre holder's poster view; it fires on each layout pass
 * of the view tree and queries the poster's width and height each time.
 */
package app.list.adapter;

import android.view.ViewTreeObserver;

public class GenrePosterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GenreAdapter.GenreViewHolder holder;

    public GenrePosterLayoutListener(GenreAdapter.GenreViewHolder holder, GenreAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        // the measured size is read but not kept
        this.holder.poster.getWidth();
        this.holder.poster.getHeight();
    }
}
