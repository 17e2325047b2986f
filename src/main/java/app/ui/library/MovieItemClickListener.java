/*
 * Opens the detail screen for a tapped cell of a HistoryMovieFragment grid, copying six text
 * columns of the clicked row into the launch intent.
 */
package app.ui.library;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;

public class MovieItemClickListener implements AdapterView.OnItemClickListener {

    public final HistoryMovieFragment fragment;

    public MovieItemClickListener(HistoryMovieFragment historyMovieFragment) {
        this.fragment = historyMovieFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The item is cast to a Cursor, and the column reads below assume it is positioned on the
        // clicked row.
        Cursor cursor = (Cursor) parent.getItemAtPosition(position);
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so the
        // queried rows must carry all six columns.
        String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        String alias = cursor.getString(cursor.getColumnIndexOrThrow("alias"));
        String isShow = cursor.getString(cursor.getColumnIndexOrThrow("is_show"));
        String traktId = cursor.getString(cursor.getColumnIndexOrThrow("trakt_id"));
        String season = cursor.getString(cursor.getColumnIndexOrThrow("season"));
        String poster = cursor.getString(cursor.getColumnIndexOrThrow("poster"));

        Intent intent = new Intent(this.fragment.getActivity(), Jagattraya_DetailActivity.class);
        Bundle extras=new Bundle();
        extras.putString("alias", alias);
        extras.putString("title", title);
        extras.putString("is_show",isShow);
        extras.putString("trakt_id",traktId);
        extras.putString("season",season);
        extras.putString("poster",poster);
        // Each extra uses the column's own name as its key and carries the value as a String.
        intent.putExtras(extras);

        this.fragment.startActivity(intent);
    }
}
