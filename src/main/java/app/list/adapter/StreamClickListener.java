/*
 * On a tap with a listener present, paints the row's name and cast text with a fixed highlight,
 * reports the row's adapter position, and then has the adapter redraw the row at selectedPosition.
 */
package app.list.adapter;

import android.graphics.Color;
import android.view.View;

public class StreamClickListener implements View.OnClickListener {
    public final  StreamAdapter.StreamViewHolder holder;
    private final StreamAdapter adapter;
    public StreamClickListener(StreamAdapter.StreamViewHolder holder, StreamAdapter adapter){
        this.holder = holder;
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        if (StreamAdapter.StreamViewHolder.getListener(holder) != null) {
            holder.nameText.setTextColor(Color.parseColor("#9b5806"));
            holder.castText.setTextColor(Color.parseColor("#9b5806"));
            StreamAdapter.StreamViewHolder.getListener(holder).onSelect(holder.getAdapterPosition());
            // Runs after the callback, so it uses whatever selectedPosition the callback has just
            // set.
            adapter.notifyItemChanged(adapter.selectedPosition);
        }
    }
}
