/*
 * CursorAdapter calls newView to inflate a history row and bindView to fill it from the current
 * cursor row. Both columns are looked up by name on every bind, so a cursor without a "title" or a
 * "poster" column throws IllegalArgumentException.
 */
package app.list.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrevio.movieTAGlove.R;
import com.squareup.picasso.Picasso;

/**
 * Grid cells of history_film or bookmark_film rows: the stored title and its poster. A row
 * without a poster keeps the default picture.
 */
public class MovieCursorAdapter extends CursorAdapter {

    public MovieCursorAdapter(Context context, Cursor cursor, int flags) {
        super(context, cursor, flags);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.jagattraya_row_history, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView titleView = view.findViewById(R.id.tv_title_item3);
        ImageView posterView = view.findViewById(R.id.img_title_item3);
        titleView.setText(cursor.getString(cursor.getColumnIndexOrThrow("title")));
        String poster = cursor.getString(cursor.getColumnIndexOrThrow("poster"));
        if (poster != null && poster.length() > 0) {
            Picasso.get().load(poster).placeholder(R.drawable.jagattraya_default_movie)
                    .error(R.drawable.jagattraya_default_movie).into(posterView);
        } else {
            // Cells are reused, so without this reset a reused cell would keep the poster of the
            // row it showed before.
            posterView.setImageResource(R.drawable.jagattraya_default_movie);
        }
    }
}
