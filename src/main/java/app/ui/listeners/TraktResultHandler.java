package app.ui.listeners;

import app.ui.MovieUtils;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;

public class TraktResultHandler implements MovieUtils.HttpTask.Listener {
    public final Jagattraya_DetailActivity.StreamLoader loader;

    public TraktResultHandler(Jagattraya_DetailActivity.StreamLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onResult(String str) {
        // Only a response containing "true" anywhere adds a stream. Any other response, including
        // an empty one, leaves the activity unchanged.
        if (!str.contains("true")) {
            return;
        }

        Jagattraya_DetailActivity activity = loader.activity;
        // The same source URL becomes both the play URL and a listed stream.
        Jagattraya_DetailActivity.setPlayUrl(activity, Jagattraya_DetailActivity.getSourceUrl(activity));
        Jagattraya_DetailActivity activity2 = loader.activity;
        Jagattraya_DetailActivity.addStream(activity2, Jagattraya_DetailActivity.getSourceUrl(activity2), "0", "", "720", 5);
    }
}
