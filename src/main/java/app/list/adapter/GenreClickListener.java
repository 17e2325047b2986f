/*
 * Forwards a click on a genre row to the holder's click callback, passing the row's current
 * adapter position, and does nothing while no callback is set.
 */
package app.list.adapter;

import android.view.View;

public class GenreClickListener implements View.OnClickListener {
    public final GenreAdapter.GenreViewHolder holder;


    public GenreClickListener(GenreAdapter.GenreViewHolder holder, GenreAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (GenreAdapter.GenreViewHolder.getClickListener(holder) != null) {
            GenreAdapter.GenreViewHolder.getClickListener(holder).onSelect(holder.getAdapterPosition());
        }
    }
}
