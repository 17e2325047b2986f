package app.list.adapter;

import android.view.View;

/**
 * Same as DownloadPlayClickListener, but reports action code 2; nothing happens while the holder
 * has no listener.
 */
public class DownloadRemoveClickListener implements View.OnClickListener {
    public final DownloadCursorSource.ItemHolder holder;
    public DownloadRemoveClickListener(DownloadCursorSource.ItemHolder holder){
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        if (DownloadCursorSource.ItemHolder.getListener(holder) != null) {
            DownloadCursorSource.ItemHolder.getListener(holder)
                    .onItemAction(holder.getAdapterPosition(),2);
        }
    }
}
