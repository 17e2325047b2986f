/*
 * Reports a tapped selectable menu row by passing its current adapter position to the adapter's
 * listener, read at click time; with no listener set, the tap is ignored.
 */
package app.list.adapter;

import android.view.View;

public class SelectableMenuClickListener implements View.OnClickListener {
    public final SelectableMenuAdapter adapter;
    public final SelectableMenuAdapter.SelectableMenuViewHolder holder;

    public SelectableMenuClickListener(SelectableMenuAdapter adapter, SelectableMenuAdapter.SelectableMenuViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {

        if (adapter.listener != null) {
            adapter.listener.onSelect(holder.getAdapterPosition());
        }
    }
}
