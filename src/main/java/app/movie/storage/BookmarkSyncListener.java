/*
 * Moves rows from a cursor over an older table into bookmarks once a Volley response arrives.
 * onResponse parses the response's data array into TraktEntry values, then walks the cursor and
 * pairs each row with the entry at the same position. Each row becomes a HistoryEntry built from
 * its id, is_movie, title and poster_path columns and the paired Trakt id and season. The row's
 * favoured flag leads to host.insertBookmark and its history flag to host.deleteBookmark.
 */
package app.movie.storage;

import android.database.Cursor;

import com.android.volley.Response;

import app.model.TraktEntry;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookmarkSyncListener implements Response.Listener {

    public final BookmarkHost host;
    public final Cursor cursor;

    public BookmarkSyncListener(BookmarkHost host, Cursor cursor) {
        this.host = host;
        this.cursor = cursor;
    }

    @Override
    public void onResponse(Object response) {
        // A response that is not a String throws ClassCastException here, outside the try.
        String json = (String) response;
        ArrayList<TraktEntry> traktEntries = new ArrayList();
        // Cursor rows are paired with the Trakt entries by position.
        int index = 0;
        try {
            JSONObject rootObject = new JSONObject(json);
            JSONArray dataArray = rootObject.getJSONArray("data");
            // A missing traktId, show or season key throws JSONException to the outer catch, and
            // then no cursor row is handled.
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject dataObject = dataArray.getJSONObject(i);
                traktEntries.add(new TraktEntry(
                        dataObject.getInt("traktId"),
                        dataObject.getBoolean("show"),
                        dataObject.getInt("season")
                ));
            }

            // An empty cursor ends the call without touching the host.
            if (!cursor.moveToFirst()) {
                return;
            }
            do {
                try {
                    String alias = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    String isMovie = cursor.getString(cursor.getColumnIndexOrThrow("is_movie"));
                    String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                    String poster = cursor.getString(cursor.getColumnIndexOrThrow("poster_path"));

                    // A failing row, including one past the end of traktEntries, is skipped, and
                    // index still advances so the next row takes its own entry.
                    String traktId = String.valueOf(traktEntries.get(index).traktId);
                    String season = String.valueOf(traktEntries.get(index).season);

                    HistoryEntry bookmark;
                    String isShow;
                    // The old table's is_movie column: "true" is a movie, stored with show flag "0".
                    if (isMovie.contains("true")) {
                        isShow = "0";
                        bookmark = new HistoryEntry(alias, isShow, traktId, season, title, poster);
                    } else {
                        isShow = "1";
                        bookmark = new HistoryEntry(alias, isShow, traktId, season, title, poster);
                    }
                    int favored = cursor.getInt(cursor.getColumnIndexOrThrow("favoured"));
                    int history = cursor.getInt(cursor.getColumnIndexOrThrow("history"));

                    // A row with both flags set gets an insert call followed by a delete call for
                    // the same entry.
                    if (favored == 1) {
                        this.host.insertBookmark(bookmark);
                    }

                    if (history == 1) {
                        this.host.deleteBookmark(bookmark);
                    }

                    this.host.buildTraktKey(bookmark);
                    index++;
                } catch (Exception e) {
                    index++;
                }
            }while (
                cursor.moveToNext());
        } catch (JSONException e) {
        }
    }
}
