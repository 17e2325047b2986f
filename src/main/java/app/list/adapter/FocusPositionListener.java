/*
 * Records which grid cell last took focus by writing the holder's current adapter position into
 * MovieGridAdapter.selectedPosition, which the adapter's bind step compares against when deciding
 * to request focus again.
 */
package app.list.adapter;

import android.view.View;

public class FocusPositionListener implements View.OnFocusChangeListener {
    public final MovieGridAdapter adapter;
    public final MovieGridAdapter.MovieItemViewHolder holder;

    public FocusPositionListener(MovieGridAdapter adapter, MovieGridAdapter.MovieItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            adapter.selectedPosition = holder.getAdapterPosition();
        }
    }
}
