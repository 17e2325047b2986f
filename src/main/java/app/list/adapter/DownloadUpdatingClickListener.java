/*
 * Handles a tap on a download row. It moves the shared static download cursor to the row's adapter
 * position, then, if the holder has a listener, passes that position to it with action 1.
 */
package app.list.adapter;

import android.view.View;

public class DownloadUpdatingClickListener implements View.OnClickListener {
    public final DownloadCursorSource.ItemHolder holder;
    public DownloadUpdatingClickListener(DownloadCursorSource.ItemHolder holder){
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        DownloadCursorSource.cursor.moveToPosition(holder.getAdapterPosition());
        if (DownloadCursorSource.ItemHolder.getListener(holder) != null) {
            DownloadCursorSource.ItemHolder.getListener(holder)
                    .onItemAction(holder.getAdapterPosition(),1);
        }
    }
}
