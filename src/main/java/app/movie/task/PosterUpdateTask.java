package app.movie.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import app.ui.MovieUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Checks the poster list's Last-Modified header and refetches the list only when that header value
 * has changed.
 */
public class PosterUpdateTask extends AsyncTask<String, Void, Void> {

    public final Context context;

    public PosterUpdateTask(Context context) {
        this.context = context;
    }

    @Override
    public Void doInBackground(String... posterInfo) {
        try {
            URLConnection urlConnection = new URL("https://static.mediahost.example/poster.json").openConnection();
            String lastModified = urlConnection.getHeaderField("Last-Modified");
            ((HttpURLConnection) urlConnection).disconnect();
            String lastJson = context.getSharedPreferences("lastPosterJson", Context.MODE_PRIVATE)
                    .getString("last", "");
            // A missing header makes contains throw, and the catch swallows it, so nothing is
            // fetched. The new value is saved before the fetch; a failed fetch removes it, so the
            // next check fetches again.
            if (!lastJson.contains(lastModified)) {
                SharedPreferences.Editor editor = context.getSharedPreferences("lastPosterJson", Context.MODE_PRIVATE).edit();
                editor.putString("last", lastModified);
                editor.apply();
                MovieUtils.fetchPosterList(context);
            }

        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void onPostExecute(Void o) {
        super.onPostExecute(o);
    }
}
