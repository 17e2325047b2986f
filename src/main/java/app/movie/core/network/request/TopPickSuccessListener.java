package app.movie.core.network.request;

import com.android.volley.Response;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;

import java.util.ArrayList;

import app.model.MovieItem;
import app.ui.listeners.HomeDataCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the top-pick request: keeps the raw JSON as the "toppick" cache entry that Home reads
 * while it is fresh, appends the top picks and topic events to the given lists, and hands both to
 * the callback. A JSONException stops the parse; the callback is then not called.
 */
public class TopPickSuccessListener implements Response.Listener<String> {
    public final Jagattraya_HomeActivity activity;
    public final ArrayList<MovieItem> topPicks;
    public final ArrayList<MovieItem> topicEvents;
    public final HomeDataCallback callback;

    public TopPickSuccessListener(Jagattraya_HomeActivity activity, ArrayList<MovieItem> topPicks,
                                  ArrayList<MovieItem> topicEvents, HomeDataCallback callback) {
        this.activity = activity;
        this.topPicks = topPicks;
        this.topicEvents = topicEvents;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        activity.cacheEditor.putString("toppick", response).commit();
        try {
            JSONObject dataContainer = new JSONObject(response).getJSONObject("data");

            JSONArray topPickArray = dataContainer.getJSONArray("topPick");
            for (int j = 0; j < topPickArray.length(); j++) {
                JSONObject entry = topPickArray.getJSONObject(j);
                topPicks.add(new MovieItem(
                        entry.getString("name"), entry.getString("alias"),
                        entry.getString("cover"), entry.getString("backdrop"),
                        entry.getString("description"), entry.getString("director"),
                        entry.getString("star"), entry.getString("tvshow"),
                        entry.getString("rating"), entry.getString("tags"),
                        entry.getString("subtitle"), entry.getString("duration"),
                        entry.getString("releaseDate"), entry.getString("trailer"),
                        entry.getString("quality"), entry.getString("year"),
                        entry.getString("episodesCount"), entry.getString("imdb"),
                        entry.getString("trakt"), entry.getString("season")
                ));
            }

            JSONArray topicEventArray = dataContainer.getJSONArray("topicEvent");
            for (int j = 0; j < topicEventArray.length(); j++) {
                JSONObject entry = topicEventArray.getJSONObject(j);
                // The condition goes in the description slot, which MovieItem also keeps as keyword.
                topicEvents.add(new MovieItem(
                        entry.getString("title"), "",
                        entry.getString("image"), "",
                        entry.getString("condition"), "",
                        "", "", "", "", "", "", "", "", "", "", "", "", "", ""
                ));
            }

            callback.onSuccess(topPicks, topicEvents);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
