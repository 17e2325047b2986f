/*
 * The second delay in the home screen's loading chain. It sleeps about 100 ms off the UI thread,
 * then posts TrendingRefreshRunnable to the home activity, which it reaches through the popular
 * step.
 */
package app.ui.listeners;

public class TrendingDelayThread extends Thread {
    public final PopularRefreshRunnable popularRefresh;

    public TrendingDelayThread(PopularRefreshRunnable popularRefresh) {
        this.popularRefresh = popularRefresh;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(100);
        } catch (Exception e) {
        }
        // The activity is found by walking back through PopularRefreshRunnable and
        // PopularDelayThread.
        this.popularRefresh.popularThread.activity.runOnUiThread(new TrendingRefreshRunnable(this));
    }
}
