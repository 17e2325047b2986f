/*
 * Focus listener for large-poster rows: gaining focus stores the row's adapter position in
 * MovieRowAdapter.selectedPosition, and in the search screen it points the up key of the first
 * five rows at the search action.
 */
package app.list.adapter;

import android.view.View;

import com.calrevio.movieTAGlove.R;

public class SearchFocusListener implements View.OnFocusChangeListener {
    public final MovieRowAdapter adapter;
    public final MovieRowAdapter.MovieRowViewHolder holder;

    public SearchFocusListener(MovieRowAdapter adapter, MovieRowAdapter.MovieRowViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            adapter.selectedPosition = holder.getAdapterPosition();
        }
        String className = adapter.context.getClass().getSimpleName();
        // Checked on both gaining and losing focus; positions 0 to 4 qualify, and so does
        // RecyclerView.NO_POSITION (-1).
        if ((holder.getAdapterPosition() < 5) && className.equals("Jagattraya_SearchActivity")) {
            holder.itemView.setNextFocusUpId(R.id.action_search);
        }
    }
}
