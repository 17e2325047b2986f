/*
 * Background thread that waits about 100 ms, then posts a HomeUpdateRunnable to the home
 * activity's UI thread, reaching that activity through the owner chain.
 */
package app.ui.listeners;

public class DelayedUiThread extends Thread {
    public final TrendingRefreshRunnable owner;

    public DelayedUiThread(TrendingRefreshRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // An interrupted or failed sleep is ignored, so the UI update is still posted.
            sleep(100);
        } catch (Exception ignored) {
        }
        owner.trendingThread.popularRefresh.popularThread.activity.runOnUiThread(new HomeUpdateRunnable(this));
    }
}
