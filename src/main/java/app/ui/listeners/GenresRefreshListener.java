/*
 * Handles pull-to-refresh on the genres screen. With a network, it hides the no-connection view
 * and shows a loading message. One second later it runs a GenresReloadTask that clears the genres
 * and fetches them again.
 */
package app.ui.listeners;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_GenresActivity;
import com.calrevio.movieTAGlove.R;

import app.ui.AppUtils;

public class GenresRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Jagattraya_GenresActivity activity;

    public GenresRefreshListener(Jagattraya_GenresActivity activity) {
        this.activity = activity;
    }

    /**
     * Called on the main thread by SwipeRefreshLayout, so the new Handler below posts the delayed
     * reload to that thread's looper.
     */
    @Override
    public void onRefresh() {
        // Without a connection, the no-connection view is shown, the spinner stops and no reload is
        // scheduled.
        if(AppUtils.isNetworkAvailable(activity)) {
            this.activity.noConnectLayout.setVisibility(View.GONE);
            this.activity.emptyText.setText(R.string.loading);
            this.activity.emptyText.setVisibility(View.VISIBLE);
            (new Handler()).postDelayed(new GenresReloadTask(this), 1000L);
        } else {
            this.activity.noConnectLayout.setVisibility(View.VISIBLE);
            this.activity.swipeRefresh.setRefreshing(false);
        }
    }
}
