package app.list.adapter;

import android.view.View;

public class HolderTapListener implements View.OnClickListener {
    public final SubtitleLanguageAdapter.ChildViewHolder holder;
    public HolderTapListener(SubtitleLanguageAdapter.ChildViewHolder holder){
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        // As with HolderClickListener, a click throws while the callback is null.
        SubtitleLanguageAdapter.ChildViewHolder.getClickCallback(holder).onSelect(holder.getAdapterPosition());
    }
    }
