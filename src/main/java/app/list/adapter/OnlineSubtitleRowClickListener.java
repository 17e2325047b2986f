/*
 * Forwards a click on the row's root view to the holder's callback. It passes the holder's current
 * adapter position, which can be NO_POSITION while the list is changing.
 */
package app.list.adapter;

import android.view.View;

public class OnlineSubtitleRowClickListener implements View.OnClickListener {
    public final SubtitleLanguageAdapter.SubtitleChildViewHolder holder;
    public OnlineSubtitleRowClickListener(SubtitleLanguageAdapter.SubtitleChildViewHolder holder){
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        // As with OnlineSubtitleLayoutClickListener, a click throws while the callback is null.
        SubtitleLanguageAdapter.SubtitleChildViewHolder.getClickCallback(holder).onSelect(holder.getAdapterPosition());
    }
    }
