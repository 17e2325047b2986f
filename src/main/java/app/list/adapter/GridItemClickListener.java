/*
 * Sends a click on a grid cell to the holder's itemCallback with the cell's current adapter
 * position; while no callback is assigned, the click is ignored.
 */
package app.list.adapter;

import android.view.View;

public class GridItemClickListener implements View.OnClickListener {
    public final MovieGridAdapter.MovieItemViewHolder holder;

    public GridItemClickListener(MovieGridAdapter.MovieItemViewHolder holder, MovieGridAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (MovieGridAdapter.MovieItemViewHolder.getItemCallback(holder) != null) {
            MovieGridAdapter.MovieItemViewHolder.getItemCallback(holder).onSelect(holder.getAdapterPosition());
        }
    }
}
