// Stand-in for the analytics / attribution client the app starts on its first run (not served). Init and setters
// only: no analytics service is reached, so nothing ever arrives at the listener.
package app.analytics.sdk.client;

import android.content.Context;

import app.analytics.sdk.client.error.TrackerException;

public class AppTracker {
    public static AppTracker instance;

    public final Context context;
    public Listener listener;

    public AppTracker(Context context) {
        this.context = context;
    }

    public static synchronized AppTracker getInstance(Context context) throws TrackerException {
        if (context == null) {
            throw new TrackerException("The tracker needs a context");
        }
        if (instance == null) {
            instance = new AppTracker(context.getApplicationContext());
        }
        return instance;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Hears from the tracker. */
    public interface Listener {
    }
}
