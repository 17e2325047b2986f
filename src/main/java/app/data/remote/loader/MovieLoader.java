/*
 * Sends a GET through JsonRequest, parses the body into MovieItem objects on success and reports
 * errors through SingleResultListener. The caller's list is filled in place, and the same instance
 * is passed to onSuccess, so anything it held before the call stays at the front. Failures reach
 * onFailure with the error's text.
 */
package app.data.remote.loader;

import android.app.Activity;

import app.callback.SingleResultListener;
import app.model.MovieItem;
import app.movie.core.network.request.JsonRequest;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a list page of the catalog API ({"data":[MOVIE...]}) and appends its titles to the
 * caller's list, which the callback then receives.
 */
public class MovieLoader {

    public static void loadMovies(Activity activity, ArrayList<MovieItem> movies, String url, SingleResultListener listener) {
        JsonRequest request = new JsonRequest(Request.Method.GET, url,
                new MovieListListener(movies, listener), new MovieListErrorListener(listener), activity);
        // A new Volley request queue is built on each call. The request runs asynchronously, so
        // loadMovies returns before either listener fires.
        Volley.newRequestQueue(activity).add(request);
    }

    /**
     * Items are appended as they parse; a JSONException stops the loop and the items parsed before
     * it are still handed over.
     */
    public static class MovieListListener implements Response.Listener<String> {
        public final ArrayList<MovieItem> movies;
        public final SingleResultListener listener;

        public MovieListListener(ArrayList<MovieItem> movies, SingleResultListener listener) {
            this.movies = movies;
            this.listener = listener;
        }

        @Override
        public void onResponse(String response) {
            try {
                // If the body is not a JSON object or has no "data" array, this throws before any
                // item is added, and the callback then receives the list unchanged.
                JSONArray dataArray = new JSONObject(response).getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject item = dataArray.getJSONObject(i);
                    // All twenty fields are read with getString, which throws when a key is
                    // absent. For example, an item without "imdb" ends the loop, and the items
                    // after it are never parsed.
                    movies.add(new MovieItem(
                            item.getString("name"), item.getString("alias"),
                            item.getString("cover"), item.getString("backdrop"),
                            item.getString("description"), item.getString("director"),
                            item.getString("star"), item.getString("tvshow"),
                            item.getString("rating"), item.getString("tags"),
                            item.getString("subtitle"), item.getString("duration"),
                            item.getString("releaseDate"), item.getString("trailer"),
                            item.getString("quality"), item.getString("year"),
                            item.getString("episodesCount"), item.getString("imdb"),
                            item.getString("trakt"), item.getString("season")
                    ));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This runs after a parse failure as well, so onFailure is reached only through
            // MovieListErrorListener.
            listener.onSuccess(movies);
        }
    }

    public static class MovieListErrorListener implements Response.ErrorListener {
        public final SingleResultListener listener;

        public MovieListErrorListener(SingleResultListener listener) {
            this.listener = listener;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // The message handed on is the VolleyError's toString, not a field parsed from the
            // response.
            listener.onFailure(error.toString());
        }
    }
}
