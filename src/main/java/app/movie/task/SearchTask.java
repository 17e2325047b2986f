/*
 * Runs a keyword search on a background thread. doInBackground builds a signed GET URL from the
 * base URL and API version, reads the whole response and hands it to parseResults, which appends a
 * HistoryEntry to results for each item in the data array. onPostExecute then marks the listener
 * as loading and passes results to it as a SimilarMoviesCallback. Every failure is swallowed, so
 * the listener always gets results, empty or partial, and it must be set before the task finishes.
 */
package app.movie.task;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import app.ads.AppConfig;
import app.callback.SearchTaskListener;
import app.movie.storage.HistoryEntry;
import app.ui.AppUtils;
import app.ui.MovieUtils;
import app.ui.listeners.SimilarMoviesCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchTask extends AsyncTask<String, Void, Void> {
    /**
     * Cast to SimilarMoviesCallback in onPostExecute, so it must hold one by then.
     */
    public SearchTaskListener listener = null;
    public final Context context;
    /**
     * Starts empty and is only appended to, once per parsed item.
     */
    public ArrayList<HistoryEntry> results = new ArrayList<>();

    public SearchTask(Context context) {
        this.context = context;
    }

    /**
     * Entries are appended to the results field. The tvshow boolean becomes the "1"/"0" isShow
     * string that HistoryEntry carries. A bad entry stops the loop, and earlier entries are kept.
     */
    public final void parseResults(String json, String page, String serialAlias) throws JSONException {

        try {
            JSONObject rootObject = new JSONObject(json);
            JSONArray dataArray = rootObject.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject object = dataArray.getJSONObject(i);
                String alias = object.getString("alias");
                String title = object.getString("name");
                String poster = object.getString("cover");

                // trakt and season may be JSON numbers; getString returns their text form.
                String traktId = object.getString("trakt");
                String season = object.getString("season");
                boolean isTv = object.getBoolean("tvshow");
                String isShow;
                if (!isTv) {
                    isShow = "0";
                } else {
                    isShow = "1";
                }
                HistoryEntry historyEntry = new HistoryEntry(alias, isShow, traktId, season, title, poster);
                this.results.add(historyEntry);
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public Void doInBackground(String... params) {
        HttpURLConnection urlConnection = null;
        BufferedReader reader = null;
        try {

            // No params means no request; onPostExecute still runs with the empty list.
            if (params.length == 0) {
                return null;
            }

            String apiVersion = AppConfig.apiVersion;
            final String searchPath = apiVersion + "/search?";

            final String url = MovieUtils.getBaseUrl(context) + searchPath;
            String userAgent = AppConfig.userAgentPrefix + apiVersion + " - " + AppUtils.getUserAgent(context);

            // Expected order is page, keyword, serialAlias; fewer than three throws
            // ArrayIndexOutOfBoundsException, which the Throwable catch swallows before any
            // request.
            String page = params[0];
            String keyword = params[1];
            String serialAlias = params[2];

            // context must be an Activity, or the cast throws and is swallowed. The same value
            // goes into both time and token, since the token is computed from the secret and that
            // time.
            long delayedElapsedMillis = AppUtils.getDelayedElapsedMillis((Activity) context);
            // Query values are percent-encoded by the builder, so page "1" and keyword "star wars"
            // become page=1&q=star%20wars.
            Uri builtUri = Uri.parse(url).buildUpon()
                    .appendQueryParameter("page", page)
                    .appendQueryParameter("q", keyword)
                    .appendQueryParameter("serialAlias", serialAlias)
                    .appendQueryParameter("time", String.valueOf(delayedElapsedMillis))
                    .appendQueryParameter("token", AppUtils.computeMd5Signature(AppConfig.tokenSecret, delayedElapsedMillis))
                    .build();
            urlConnection = (HttpURLConnection) new URL(builtUri.toString()).openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("User-Agent", userAgent);
            urlConnection.connect();
            // HttpURLConnection throws IOException here for error statuses, which ends the task
            // with no results.
            InputStream inputStream = urlConnection.getInputStream();
            StringBuilder stringBuilder = new StringBuilder();
            if (inputStream == null) {
                return null;
            }
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String contentLine;
            // Lines are rejoined with "\n"; the newlines do not matter to the JSON parser.
            while ((contentLine = reader.readLine()) != null) {
                stringBuilder.append(contentLine);
                stringBuilder.append("\n");
            }
            if (stringBuilder.length() == 0) {
                // Stream was empty. No point in parsing.
                return null;
            }
            parseResults(stringBuilder.toString(), page, serialAlias);
        } catch (final JSONException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            // If the code didn't successfully get the data, there's no point in attempting to parse it.
        } catch (final Throwable e) {
        } finally {
            // Runs on every path, including the early returns inside the try.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        // Runs on the main thread after doInBackground, whether or not the search succeeded.
        super.onPostExecute(aVoid);
        ((SimilarMoviesCallback) listener).setLoading(true);
        ((SimilarMoviesCallback) listener).showSimilarMovies(results);
    }
}
