package app.movies.core.tracking;

import android.content.Context;

import app.analytics.sdk.client.AppTracker;

/**
 * Listener given to the analytics client on the first run. The client reports nothing the app
 * acts on.
 */
public class TrackingCallback implements AppTracker.Listener {

    public final Context context;

    public TrackingCallback(Context context) {
        this.context = context;
    }
}
