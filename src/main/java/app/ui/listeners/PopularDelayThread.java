/*
 * Waits about 100 ms off the UI thread, then posts PopularRefreshRunnable to the home activity's
 * UI thread.
 */
package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;

public class PopularDelayThread extends Thread {
    public final Jagattraya_HomeActivity activity;

    public PopularDelayThread(Jagattraya_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // An interrupt only cuts the wait short, and the refresh is still posted.
            Thread.sleep(100);
        } catch (Exception e) {
        }
        this.activity.runOnUiThread(new PopularRefreshRunnable(this));
    }
}
