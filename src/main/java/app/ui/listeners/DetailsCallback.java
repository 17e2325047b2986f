/*
 * Fills the detail screen from loaded details and optionally records a watch in Trakt history.
 * When an item arrives, its alias, Trakt id and season are copied into the activity's
 * currentEntry, and the rating, overview and poster views are filled. It then starts the
 * similar-titles fetch and hands the entry to bookmarkHost and bookmarkStore. With pos 0 it also
 * builds a history body and posts it if a stored token exists. A non-empty episode list is shown
 * in a vertical list, whether or not the item is null.
 */
package app.ui.listeners;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback.DetailsListener;
import app.list.adapter.EpisodeAdapter;
import app.model.EpisodeEntry;
import app.model.MovieItem;
import app.ui.AuthHeaderRequest;
import app.ui.ErrorIgnoreListener;
import app.ui.RoundedBitmapTransform;
import app.ui.StringResponseListener;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;
import com.calrevio.movieTAGlove.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class DetailsCallback implements DetailsListener {
    public final Jagattraya_DetailActivity activity;
    /**
     * Chooses whether the history post runs: only 0 posts; any other value only fills the screen.
     */
    public final int pos;

    public DetailsCallback(Jagattraya_DetailActivity activity, int pos) {
        this.activity = activity;
        this.pos = pos;
    }

    /**
     * The item and the episodes are handled independently, so a null item skips all screen filling
     * and posting but still lets the episode list be built.
     */
    public void onDetailsLoaded(MovieItem item, ArrayList<EpisodeEntry> episodes) {
        if (item != null) {
            this.activity.currentEntry.alias = item.alias;
            this.activity.currentEntry.traktId = item.traktId;
            this.activity.currentEntry.season = item.season;
            String rating = item.rating;
            TextView vote = activity.detailLayout.findViewById(R.id.vote);
            StringBuilder sb = new StringBuilder();
            // Only the exact text "10.0" is shortened to "10"; a value such as "7.5" is shown as
            // received.
            if (rating.equals("10.0")) {
                rating = "10";
            }
            vote.setText(sb.append(rating).append("").toString());
            // The trimmed overview is kept on the activity; an overview that is empty after
            // trimming is shown as "-".
            activity.synopsis = item.overview.trim();
            ((TextView) activity.detailLayout.findViewById(R.id.overview)).setText(activity.synopsis.isEmpty() ? "-" : activity.synopsis);
            // Any isShow text containing "true" counts as a show. currentEntry.isShow becomes "1"
            // or "0", which is parsed as an integer further down to pick the history body shape.
            if (item.isShow.contains("true")) {
                activity.isMovie = false;
                activity.currentEntry.isShow = "1";
            } else {
                activity.isMovie = true;
                activity.currentEntry.isShow = "0";
            }
            activity.posterUrl = item.poster;
            ImageView posterView = activity.detailLayout.findViewById(R.id.poster);
            // Poster URLs of five characters or fewer are skipped, and currentEntry.poster then
            // keeps whatever it held before. Otherwise the same URL is loaded twice with Picasso:
            // once fitted and center-cropped into the poster, and once into the background view.
            if (activity.posterUrl.length() > 5) {
                activity.currentEntry.poster = activity.posterUrl;
                com.squareup.picasso.RequestCreator poster = com.squareup.picasso.Picasso.get().load(activity.posterUrl);
                poster.transform(new RoundedBitmapTransform(10, 10));
                poster.fit();
                poster.centerCrop();
                poster.placeholder(R.drawable.jagattraya_default_movie);
                poster.error(R.drawable.jagattraya_default_movie);
                poster.into(posterView, null);
                posterView.setAdjustViewBounds(true);
                ImageView backgroundView = activity.detailLayout.findViewById(R.id.poster_background);
                com.squareup.picasso.RequestCreator background = com.squareup.picasso.Picasso.get().load(activity.posterUrl);
                background.transform(new RoundedBitmapTransform(10, 10));
                background.placeholder(R.drawable.jagattraya_default_movie);
                background.error(R.drawable.jagattraya_default_movie);
                background.fit();
                background.centerCrop();
                background.into(backgroundView, null);
                backgroundView.setAdjustViewBounds(true);
                backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // This runs after currentEntry has its alias, id, season, show flag and poster set, so
            // the bookmark calls below receive the filled entry.
            activity.fetchSimilarMovies();
            activity.bookmarkHost.addEntry(activity.currentEntry);
            activity.bookmarkStore.updateBookmark(activity.currentEntry);
            if (this.pos == 0) {
                Context context = activity.hostActivity;
                // A new Volley request queue is created on each call that reaches this branch.
                com.android.volley.RequestQueue queue = com.android.volley.toolbox.Volley.newRequestQueue(context);
                JSONObject mainObj = new JSONObject();
                // Trakt expects the watch time in UTC
                SimpleDateFormat watchedAtFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                // The pattern writes a literal 'Z', so the formatter must use UTC for that suffix
                // to be true.
                watchedAtFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                try {
                    // For a show the body is
                    // {"shows":[{"ids":{"trakt":id},"seasons":[{"number":season,"episodes":[{"number":1,"watched_at":now}]}]}]}.
                    // For example, a stored season "2" records episode 1 of season 2.
                    if (Integer.parseInt(activity.currentEntry.isShow) == 1) {
                        JSONArray arrShows = new JSONArray();
                        JSONObject objShow = new JSONObject();
                        JSONObject objIDs = new JSONObject();
                        objIDs.put("trakt", activity.currentEntry.traktId);
                        objShow.put("ids", objIDs);
                        JSONArray arrSeasons = new JSONArray();
                        JSONObject objSeason = new JSONObject();
                        // A season that is not numeric throws here. The catch below absorbs it,
                        // and mainObj is left without a "shows" key.
                        objSeason.put("number", Integer.parseInt(activity.currentEntry.season));
                        JSONObject objEpisodes = new JSONObject();
                        objEpisodes.put("number", 1);
                        objEpisodes.put("watched_at", watchedAtFormat.format(new Date()));
                        JSONArray arrEpisodes = new JSONArray();
                        arrEpisodes.put(0, objEpisodes);
                        objSeason.put("episodes", arrEpisodes);
                        arrSeasons.put(0, objSeason);
                        objShow.put("seasons", arrSeasons);
                        arrShows.put(0, objShow);
                        mainObj.put("shows", arrShows);
                    } else {
                        // For a movie the body is
                        // {"movies":[{"ids":{"trakt":id},"watched_at":now}]}.
                        JSONArray arrMovies = new JSONArray();
                        JSONObject objMovie = new JSONObject();
                        JSONObject objIDs = new JSONObject();
                        objIDs.put("trakt", activity.currentEntry.traktId);
                        objMovie.put("ids", objIDs);
                        objMovie.put("watched_at", watchedAtFormat.format(new Date()));
                        arrMovies.put(0, objMovie);
                        mainObj.put("movies", arrMovies);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The token comes from the "mycache" preferences. A missing token reads as "" with
                // length 0, so nothing is sent, although the body was still built.
                if (context.getSharedPreferences("mycache", Context.MODE_PRIVATE).getString("tokenTrakt", "").length() > 5) {
                    // Responses go to StringResponseListener and errors to ErrorIgnoreListener.
                    // The JSON text built above is the request body.
                    queue.add(new AuthHeaderRequest(com.android.volley.Request.Method.POST, "https://api.trakt.tv/sync/history", new StringResponseListener(), new ErrorIgnoreListener(), context, mainObj.toString()));
                }
            }
        }
        // A null or empty episode list leaves any existing adapter in place.
        if (episodes != null && episodes.size() > 0) {
            LinearLayoutManager llManager = new LinearLayoutManager(activity.hostActivity, LinearLayoutManager.VERTICAL, false);
            activity.episodeAdapter = new EpisodeAdapter(episodes);
            activity.episodeList.setAdapter(activity.episodeAdapter);
            activity.episodeList.setLayoutManager(llManager);
            // Nested scrolling is turned off on the episode list, so it does not run its own
            // nested scroll.
            activity.episodeList.setNestedScrollingEnabled(false);
            // The listener gets this callback so it can reach the activity and its episode data.
            activity.episodeAdapter.listener = new EpisodeItemClickListener(this);
        }
    }
}
