/*
 * Stores the adapter position of whichever stream row gains focus in the adapter's
 * focusedPosition, so a later bind of that row requests focus again; losing focus changes nothing.
 */
package app.list.adapter;

import android.view.View;

public class StreamFocusListener implements View.OnFocusChangeListener {
    public final StreamAdapter adapter;
    public final StreamAdapter.StreamViewHolder holder;
    public StreamFocusListener(StreamAdapter adapter, StreamAdapter.StreamViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) this.adapter.focusedPosition = this.holder.getAdapterPosition();
    }
}
