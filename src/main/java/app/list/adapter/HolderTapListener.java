package app.list.adapter;

import android.view.View;

public class HolderTapListener implements View.OnClickListener {
    public final SubtitleLanguageAdapter.SubtitleChildViewHolder holder;
    public HolderTapListener(SubtitleLanguageAdapter.SubtitleChildViewHolder holder){
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        // As with HolderClickListener, a click throws while the callback is null.
        SubtitleLanguageAdapter.SubtitleChildViewHolder.getClickCallback(holder).onSelect(holder.getAdapterPosition());
    }
    }
