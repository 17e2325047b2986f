package app.ui.listeners;

import app.ui.MovieUtils;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;

public class StreamCheckListener implements MovieUtils.HttpTask.Listener {
    public final Jagattraya_DetailActivity.StreamLoader loader;

    public StreamCheckListener(Jagattraya_DetailActivity.StreamLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onResult(String result) {
        // The probe was counted as a pending source. Only a response containing "true" anywhere
        // adds a stream; any other response, including an empty one, adds nothing.
        Jagattraya_DetailActivity.pendingRequests.decrementAndGet();
        if (result.contains("true")) {
            Jagattraya_DetailActivity activity = loader.activity;
            // The same source URL becomes both the play URL and a listed stream.
            activity.streamUrl = activity.lastUrl;
            activity.addStreamRow(activity.lastUrl, "0", "", "720", 5);
        }
        if (Jagattraya_DetailActivity.pendingRequests.intValue() < 1) {
            loader.activity.checkLoadComplete();
        }
    }
}
