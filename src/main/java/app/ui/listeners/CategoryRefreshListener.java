/*
 * Handles pull-to-refresh on the category screen. With a network, it hides the no-connection view
 * and shows a loading message. One second later it runs a CategoryReloadTask, which restarts the
 * list from page one.
 */
package app.ui.listeners;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_CategoryActivity;
import com.calrevio.movieTAGlove.R;

import app.ui.AppUtils;

public class CategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Jagattraya_CategoryActivity activity;

    public CategoryRefreshListener(Jagattraya_CategoryActivity activity) {
        this.activity = activity;
    }

    /**
     * SwipeRefreshLayout calls this on the main thread, so the Handler created below posts the
     * delayed reload back to that thread's looper.
     */
    @Override
    public void onRefresh() {
        // Without a connection, the no-connection view is shown, the spinner stops and no reload is
        // scheduled.
        if(AppUtils.isNetworkAvailable(this.activity)) {
            this.activity.noConnectLayout.setVisibility(View.GONE);
            this.activity.emptyView.setText(R.string.loading);
            this.activity.emptyView.setVisibility(View.VISIBLE);
            (new Handler()).postDelayed(new CategoryReloadTask(this), 1000L);
        } else {
            this.activity.noConnectLayout.setVisibility(View.VISIBLE);
            this.activity.swipeRefresh.setRefreshing(false);
        }

    }

}
