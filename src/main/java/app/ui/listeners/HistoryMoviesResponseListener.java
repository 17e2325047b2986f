/*
 * Turns a Trakt movie list reply into HistoryEntry rows and stores them. History mode (the title
 * contains "History") reads watched_at and saves to dbHelper; any other title reads collected_at
 * and saves to collectionManager. Items are read from last to first, and each gets type "0", its
 * trakt id, season "0" and a cached poster when one is found. After saving, pageCount rises, and
 * the shows listener raises the same counter.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

import app.movie.storage.HistoryEntry;
import app.ui.MovieUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryMoviesResponseListener implements com.android.volley.Response.Listener<String> {
   public final Jagattraya_HistoryActivity activity;

   public HistoryMoviesResponseListener(Jagattraya_HistoryActivity activity) {
      this.activity = activity;
   }

   public void onResponse(String response) {
      ArrayList<HistoryEntry> historyEntries = new ArrayList<>();
      ArrayList<HistoryEntry> collectionEntries = new ArrayList<>();
      System.currentTimeMillis();
      // Holds the last entry kept in history mode. It starts as an empty placeholder, so the first
      // entry has a dedupKey to be compared against.
      HistoryEntry lastEntry = new HistoryEntry("", "", "", "", "", "");
      // Any JSONException, such as a missing "movie" or "ids", drops the whole reply: nothing is
      // inserted and pageCount is not raised.
      try {
         JSONArray items = new JSONArray(response);

         for (int index = items.length() - 1; index >= 0; --index) {
            JSONObject item = items.getJSONObject(index);
            JSONObject movie = item.getJSONObject("movie");
            String date;
            if (this.activity.title.contains("History")) {
               date = item.getString("watched_at");
            } else {
               date = item.getString("collected_at");
            }

            String title = movie.getString("title");
            int traktId = movie.getJSONObject("ids").getInt("trakt");
            String poster = "";
            // Posters are looked up only when jsonPostersText is longer than five characters;
            // otherwise every entry keeps an empty poster.
            if (this.activity.jsonPostersText.length() > 5) {
               try {
                  poster = this.activity.jsonPosters.getString(MovieUtils.buildMediaKey("0", String.valueOf(traktId), "0"));
               } catch (Exception posterError) {
                  // no cached poster: the entry is kept with an empty poster
                  HistoryEntry entry = new HistoryEntry("", "0", String.valueOf(traktId), String.valueOf(0), title, "", date);
                  if (!this.activity.title.contains("History")) {
                     collectionEntries.add(entry);
                  } else {
                     // In history mode, an entry without a poster is added without the dedupKey
                     // check that entries with a poster go through.
                     historyEntries.add(entry);
                     lastEntry = entry;
                  }
                  continue;
               }
            }

            HistoryEntry entry = new HistoryEntry("", "0", String.valueOf(traktId), String.valueOf(0), title, poster, date);
            if (!this.activity.title.contains("History")) {
               collectionEntries.add(entry);
            } else if (lastEntry.dedupKey != entry.dedupKey) {
               historyEntries.add(entry);
               lastEntry = entry;
            }
         }

         if (this.activity.title.contains("History")) {
            this.activity.dbHelper.insertBookmarks(historyEntries);
         } else {
            this.activity.collectionManager.insertBookmarks(collectionEntries);
         }

         ++this.activity.pageCount;
         // For example, after a reset to 0 the first counted reply only saves. The second raises
         // pageCount to 2, which restarts the screen with the same title and finishes the current
         // one.
         if (this.activity.pageCount > 1) {
            Intent intent = new Intent(this.activity.activity, Jagattraya_HistoryActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle extras = new Bundle();
            extras.putString("title", this.activity.title);
            intent.putExtras(extras);
            this.activity.startActivity(intent);
            this.activity.activity.finish();
         }
      } catch (JSONException e) {
      }
   }
}
