/*
 * Runs on the UI thread after PopularDelayThread's pause. It loads the popular list into its
 * recycler, then starts TrendingDelayThread, so the trending list loads about 100 ms later.
 */
package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;

public class PopularRefreshRunnable implements Runnable {
    public final PopularDelayThread popularThread;

    public PopularRefreshRunnable(PopularDelayThread thread) {
        this.popularThread = thread;
    }

    @Override
    public void run() {
        Jagattraya_HomeActivity activity = popularThread.activity;
        activity.loadMovieList("getPopular", activity.popularList, activity.popularRecycler);
        // Passing this lets the next step reach the home activity through popularThread.
        new TrendingDelayThread(this).start();
    }
}
