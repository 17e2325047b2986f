/*
 * Binds each cursor row to a download card using fixed column indices: 5 for the title, 2 for the
 * status and 4 for the thumbnail URL. The play button gets a new click listener on each bind,
 * chosen by status, while the remove listener is attached once per holder. Both listeners reach
 * the adapter's listener through the holder, which copies it at bind time. Because the cursor is
 * static, constructing a second adapter replaces the cursor the first one reads.
 */
package app.list.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrevio.movieTAGlove.R;

import app.util.StringUtils;
import com.squareup.picasso.Picasso;

/**
 * Lists the download rows of a cursor in the projection of Jagattraya_DownloadActivity. The cursor
 * is static, so DownloadUpdatingClickListener can move it to the clicked row.
 */
public class DownloadCursorSource extends RecyclerView.Adapter {
    public static Cursor cursor;
    public Context context;
    /**
     * This listener is copied into holders only when they bind, so rows bound before it was set
     * keep a null listener until they are rebound.
     */
    public DownloadItemListener listener;

    public interface DownloadItemListener {
        void onItemAction(int position, int action);
    }

    public DownloadCursorSource(Context context, Cursor cursor) {
        this.context = context;
        DownloadCursorSource.cursor = cursor;
    }

    public Cursor getCursor() {
        return cursor;
    }

    @Override
    public int getItemCount() {
        // A null cursor gives an empty list rather than an exception.
        return cursor != null ? cursor.getCount() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(StringUtils.inflate(parent, R.layout.jagattraya_row_download, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // This moves the shared cursor, so after a layout pass it rests on the last bound row, not
        // on any row the user chose.
        cursor.moveToPosition(position);
        itemHolder.titleView.setText(cursor.getString(5));
        // status "1": finished, "-1": failed, anything else: DownloadManager still runs
        String status = cursor.getString(2);
        if ("1".equals(status)) {
            itemHolder.statusView.setText(R.string.download_done);
            itemHolder.playButton.setOnClickListener(new DownloadPlayClickListener(itemHolder));
        } else {
            // Any status other than "1" or "-1", including null, counts as running, and such rows
            // get the listener that first repositions the shared cursor.
            itemHolder.statusView.setText("-1".equals(status) ? R.string.download_failed : R.string.download_running);
            itemHolder.playButton.setOnClickListener(new DownloadUpdatingClickListener(itemHolder));
        }
        String thumb = cursor.getString(4);
        // With no thumbnail nothing is loaded, so the view keeps whatever image it last showed.
        if (thumb != null && thumb.length() > 0) {
            Picasso.get().load(thumb).placeholder(R.drawable.jagattraya_default_movie).error(R.drawable.jagattraya_default_movie).into(itemHolder.thumbView);
        }
        // The listener is copied on each bind, so a listener set later applies only to rows bound
        // after that.
        itemHolder.listener = listener;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbView;
        public final TextView titleView;
        public final TextView statusView;
        public final Button playButton;
        public final Button removeButton;
        public DownloadItemListener listener;

        public ItemHolder(View view) {
            super(view);
            thumbView = view.findViewById(R.id.img_download);
            titleView = view.findViewById(R.id.tv_title_download);
            statusView = view.findViewById(R.id.tv_status_download);
            playButton = view.findViewById(R.id.btn_play_download);
            removeButton = view.findViewById(R.id.btn_remove_download);
            // This listener is set once per holder and reads the position and listener at click
            // time, so it stays correct after the holder is rebound.
            removeButton.setOnClickListener(new DownloadRemoveClickListener(ItemHolder.this));
        }

        public static DownloadItemListener getListener(ItemHolder holder) {
            return holder.listener;
        }
    }
}
