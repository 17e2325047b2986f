package app.list.adapter;

import android.view.View;

import app.ui.listeners.DownloadItemClickListener;

/**
 * Same as the zero-action listener, but reports action code 2; nothing happens while the holder
 * has no listener.
 */
public class TwoActionClickListener implements View.OnClickListener {
    public final MovieRowAdapter.ItemHolder holder;
    public TwoActionClickListener(MovieRowAdapter.ItemHolder holder){
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        if (MovieRowAdapter.ItemHolder.getListener(holder) != null) {
            ((DownloadItemClickListener) MovieRowAdapter.ItemHolder.getListener(holder))
                    .onAction(holder.getAdapterPosition(),2);
        }
    }
}
