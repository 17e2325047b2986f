/*
 * Passes a click on the whole subtitle row to the holder's clickCallback with the row's adapter
 * position; a bind must already have set the callback.
 */
package app.list.adapter;

import android.view.View;

public class OfflineSubtitleRowClickListener implements View.OnClickListener {
    public final SubtitleLanguageListAdapter.ChildRowViewHolder holder;

    public OfflineSubtitleRowClickListener(SubtitleLanguageListAdapter.ChildRowViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        SubtitleLanguageListAdapter.ChildRowViewHolder.getClickCallback(holder).onSelect(holder.getAdapterPosition());
    }
}
