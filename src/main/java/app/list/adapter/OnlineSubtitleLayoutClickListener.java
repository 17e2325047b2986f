/*
 * Passes a tap on an online subtitle row straight to the holder's click callback, together with
 * the row's adapter position.
 */
package app.list.adapter;

import android.view.View;

public class OnlineSubtitleLayoutClickListener implements View.OnClickListener {
    public final SubtitleLanguageAdapter.SubtitleChildViewHolder holder;
    public OnlineSubtitleLayoutClickListener(SubtitleLanguageAdapter.SubtitleChildViewHolder holder){
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        SubtitleLanguageAdapter.SubtitleChildViewHolder.getClickCallback(holder).onSelect(holder.getAdapterPosition());
    }
    }
