/*
 * Loads the trending list into its recycler on the UI thread. It then starts DelayedUiThread and
 * hands it this runnable, so the next step can reach the activity.
 */
package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;

public class TrendingRefreshRunnable implements Runnable {
    public final TrendingDelayThread trendingThread;

    public TrendingRefreshRunnable(TrendingDelayThread thread) {
        this.trendingThread = thread;
    }

    @Override
    public void run() {
        // The home activity is reached by walking back through each earlier step of the chain.
        Jagattraya_HomeActivity activity = trendingThread.popularRefresh.popularThread.activity;
        activity.loadMovieList("getTrending", activity.trendingList, activity.trendingRecycler);
        new DelayedUiThread(this).start();
    }
}
