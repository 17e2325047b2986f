/*
 * Loads the details of one movie or show on a background thread. doInBackground sends a signed GET
 * for the first HistoryEntry, typed as show or movie from its isShow flag. parseSerialDetail then
 * fills serial with a MovieItem built from the data.serial object and episodes with one
 * EpisodeEntry per data.episodes item. onPostExecute stops the swipe-refresh of the listener's
 * activity and passes both fields to onDetailsLoaded. A failed request leaves both fields null,
 * and a failed parse leaves serial null or episodes partial, so the listener must handle those
 * cases.
 */
package app.movie.task;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import app.ads.AppConfig;
import app.callback.DetailsListener;
import app.model.EpisodeEntry;
import app.model.MovieItem;
import app.movie.storage.HistoryEntry;
import app.ui.AppUtils;
import app.ui.MovieUtils;
import app.ui.listeners.DetailsCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SerialDetailTask extends AsyncTask<HistoryEntry, Void, Void> {

    public final Context context;
    /**
     * Cast to DetailsCallback in onPostExecute, so it must hold one before the task finishes.
     */
    public DetailsListener listener = null;
    /**
     * Stays null until every serial key has been read without error.
     */
    public MovieItem serial;
    /**
     * Null when no response was parsed; set to a new list at the start of each parse.
     */
    public ArrayList<EpisodeEntry> episodes;

    public SerialDetailTask(Context context) {
        this.context = context;
    }

    public final void parseSerialDetail(String json) {
        episodes = new ArrayList<>();
        try {
            JSONObject rootObject = new JSONObject(json);
            // Every key read below is required; a missing one throws, so serial stays null and
            // episodes empty.
            JSONObject detailObject = rootObject.getJSONObject("data");
            JSONObject serialObject = detailObject.getJSONObject("serial");
            String alias = serialObject.getString("alias");
            String name = serialObject.getString("name");
            String cover = serialObject.getString("cover");
            String backdrop = serialObject.getString("backdrop");
            String description = serialObject.getString("description");
            String director = serialObject.getString("director");
            String star = serialObject.getString("star");
            // tvshow is read as text; getString gives "true" or "false" for a JSON boolean.
            String tv = serialObject.getString("tvshow");
            String rating = serialObject.getString("rating");
            String tags = serialObject.getString("tags");
            String subtitle = serialObject.getString("subtitle");
            String duration = serialObject.getString("duration");
            String publishDate = serialObject.getString("releaseDate");
            String trailer = serialObject.getString("trailer");
            String quality = serialObject.getString("quality");
            String year = serialObject.getString("year");
            String episodeCount = serialObject.getString("episodesCount");
            String imdb = serialObject.getString("imdb");
            String trakt = serialObject.getString("trakt");
            String season = serialObject.getString("season");
            serial = new MovieItem(name, alias, cover, backdrop, description, director, star, tv, rating, tags, subtitle, duration, publishDate, trailer, quality, year, episodeCount, imdb, trakt, season);

            // Read after serial is set, so a bad episode keeps serial and the episodes added
            // before it.
            JSONArray episodeArray = rootObject.getJSONObject("data").getJSONArray("episodes");
            for (int i = 0; i < episodeArray.length(); i++) {
                JSONObject object = episodeArray.getJSONObject(i);
                String episodeImdb = object.getString("imdb");
                String episodeAlias = object.getString("alias");
                String episodeTitle = object.getString("title");
                String episodeNumber = object.getString("episode");
                episodes.add(new EpisodeEntry(episodeImdb, episodeAlias, episodeTitle, episodeNumber));
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    @Override
    public Void doInBackground(HistoryEntry... historyEntries) {
        // With no entry the task ends at once, and onPostExecute still runs with both fields null.
        if (historyEntries.length == 0 || historyEntries[0] == null) {
            return null;
        }

        HistoryEntry entry = historyEntries[0];

        HttpURLConnection urlConnection = null;
        BufferedReader reader = null;

        try {
            String apiVersion = AppConfig.apiVersion;
            final String detailPath = apiVersion + "/getDetail";
            // The request URL is the base URL followed by apiVersion + "/getDetail".
            final String url = MovieUtils.getBaseUrl(context) + detailPath;
            String userAgent = AppConfig.userAgentPrefix + apiVersion + " - " + AppUtils.getUserAgent(context);

            // isShow must parse as an int, or the Throwable catch ends the task with no request;
            // "1" asks for a show, any other number such as "0" for a movie.
            int isShow = Integer.parseInt(entry.isShow);
            String type;
            if (isShow == 1) {
                type = "show";
            } else {
                type = "movie";
            }
            // The same value goes into both time and token, since the token is computed from the
            // secret and that time.
            long delayedElapsedMillis = AppUtils.getDelayedElapsedMillis((Activity) context);
            Uri builtUri = Uri.parse(url).buildUpon()
                    .appendQueryParameter("alias", entry.alias)
                    .appendQueryParameter("type", type)
                    .appendQueryParameter("trakt", entry.traktId)
                    .appendQueryParameter("season", entry.season)
                    .appendQueryParameter("time", String.valueOf(delayedElapsedMillis))
                    .appendQueryParameter("token", AppUtils.computeMd5Signature(AppConfig.tokenSecret, delayedElapsedMillis))
                    .build();
            urlConnection = (HttpURLConnection) new URL(builtUri.toString()).openConnection();
            urlConnection.setRequestProperty("User-Agent", userAgent);
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();
            // HttpURLConnection throws IOException here for error statuses; the catch below
            // swallows it, leaving serial and episodes null.
            InputStream inputStream = urlConnection.getInputStream();
            StringBuilder stringBuilder = new StringBuilder();
            if (inputStream == null) {
                return null;
            }
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String contentLine;
            while ((contentLine = reader.readLine()) != null) {
                stringBuilder.append(contentLine);
                stringBuilder.append("\n");
            }
            if (stringBuilder.length() == 0) {
                // content empty
                return null;
            }
            parseSerialDetail(stringBuilder.toString());
        } catch (Throwable e) {
        } finally {
            // Runs on every path, including the early returns inside the try.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (final IOException e) {
                }
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void s) {
        super.onPostExecute(s);
        ((DetailsCallback) listener).activity.swipeRefresh.setRefreshing(false);
        // serial may be null and episodes null or partial when loading or parsing failed.
        listener.onDetailsLoaded(serial, episodes);
    }
}
