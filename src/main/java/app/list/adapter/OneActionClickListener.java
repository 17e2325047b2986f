package app.list.adapter;

import android.view.View;

import app.ui.listeners.DownloadItemClickListener;

public class OneActionClickListener implements View.OnClickListener {
    public final MovieRowAdapter.ItemHolder holder;
    public OneActionClickListener(MovieRowAdapter.ItemHolder holder){
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        // Moves the shared static cursor to the clicked row before the listener runs, and does so
        // even when no listener is set.
        MovieRowAdapter.cursor.moveToPosition(holder.getAdapterPosition());
        if (MovieRowAdapter.ItemHolder.getListener(holder) != null) {
            ((DownloadItemClickListener) MovieRowAdapter.ItemHolder.getListener(holder))
                    .onAction(holder.getAdapterPosition(),1);
        }
    }
}
