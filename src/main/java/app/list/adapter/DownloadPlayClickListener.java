/*
 * Forwards a click on a download row to the holder's listener as action code 0, with the row's
 * adapter position; nothing happens while the holder has no listener.
 */
package app.list.adapter;

import android.view.View;

public class DownloadPlayClickListener implements View.OnClickListener {
    public final DownloadCursorSource.ItemHolder holder;
    public DownloadPlayClickListener(DownloadCursorSource.ItemHolder holder){
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        if (DownloadCursorSource.ItemHolder.getListener(holder) != null) {
            DownloadCursorSource.ItemHolder.getListener(holder)
                    .onItemAction(holder.getAdapterPosition(),0);
        }
    }
}
