package app.ui.listeners;

/**
 * Sleeps 100 ms off the UI thread, then posts the trending refresh back to it.
 */
public class TrendingDelayThread extends Thread {
    public final PopularRefreshRunnable trendingTask;

    public TrendingDelayThread(PopularRefreshRunnable task) {
        this.trendingTask = task;
    }

    @Override
    public void run() {
        try {
            // An interrupted sleep is ignored, and the refresh is still posted.
            Thread.sleep(100);
        } catch (Exception e) {
        }
        this.trendingTask.popularThread.activity.runOnUiThread(new TrendingRefreshRunnable(this));
    }
}
