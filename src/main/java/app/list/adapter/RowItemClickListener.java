/*
 * Forwards a click on a large-poster row to the holder's itemCallback with the row's adapter
 * position, and does nothing while that callback is null.
 */
package app.list.adapter;

import android.view.View;

public class RowItemClickListener implements View.OnClickListener {
    public final MovieRowAdapter.MovieRowViewHolder holder;

    public RowItemClickListener(MovieRowAdapter.MovieRowViewHolder holder, MovieRowAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (MovieRowAdapter.MovieRowViewHolder.getItemCallback(holder) != null) {
            MovieRowAdapter.MovieRowViewHolder.getItemCallback(holder).onSelect(holder.getAdapterPosition());
        }
    }
}
