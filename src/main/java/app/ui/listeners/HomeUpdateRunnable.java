/*
 * Runs on the UI thread after DelayedUiThread's pause and loads the getLastUpdate list into the
 * activity's lastUpdate list and recycler, reaching the home activity through the owner chain.
 */
package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;

public class HomeUpdateRunnable implements Runnable {
    public final DelayedUiThread owner;

    public HomeUpdateRunnable(DelayedUiThread owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Jagattraya_HomeActivity homeActivity = owner.owner.trendingThread.popularRefresh.popularThread.activity;
        homeActivity.loadMovieList("getLastUpdate", homeActivity.lastUpdateList, homeActivity.lastUpdateRecycler);
    }
}
