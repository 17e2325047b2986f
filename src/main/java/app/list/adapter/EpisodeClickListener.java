/*
 * On a tap, colors the episode name with a fixed highlight and passes the row's adapter position
 * to the holder's listener; without a listener the tap changes nothing.
 */
package app.list.adapter;

import android.graphics.Color;
import android.view.View;

public class EpisodeClickListener implements View.OnClickListener {
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public EpisodeClickListener(EpisodeAdapter.EpisodeViewHolder holder){
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        if (EpisodeAdapter.EpisodeViewHolder.getListener(holder) != null) {
            holder.episodeName.setTextColor(Color.parseColor("#9b5806"));
            EpisodeAdapter.EpisodeViewHolder.getListener(holder).onSelect(holder.getAdapterPosition());
        }
    }
}
