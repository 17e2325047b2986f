/*
 * Passes a tapped similar-movie row's adapter position to the listener its holder received at bind
 * time; the adapter argument is not stored, and taps before binding set a listener do nothing.
 */
package app.list.adapter;

import android.view.View;

public class SimilarItemClickListener implements View.OnClickListener {
    public final SimilarMovieAdapter.SimilarMovieViewHolder holder;
    public SimilarItemClickListener(SimilarMovieAdapter.SimilarMovieViewHolder holder, SimilarMovieAdapter adapter){
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        if (SimilarMovieAdapter.SimilarMovieViewHolder.getListener(holder) != null) {
            SimilarMovieAdapter.SimilarMovieViewHolder.getListener(holder).onSelect(holder.getAdapterPosition());
        }
    }
}
