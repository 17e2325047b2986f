/*
 * Passes a click on a subtitle row's inner layout to the holder's clickCallback with the row's
 * adapter position.
 */
package app.list.adapter;

import android.view.View;

public class OfflineSubtitleLayoutClickListener implements View.OnClickListener {
    public final SubtitleLanguageListAdapter.ChildRowViewHolder holder;

    public OfflineSubtitleLayoutClickListener(SubtitleLanguageListAdapter.ChildRowViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // clickCallback is called without a null check, so a bind must have set it before any
        // click.
        SubtitleLanguageListAdapter.ChildRowViewHolder.getClickCallback(holder).onSelect(holder.getAdapterPosition());
    }
}
