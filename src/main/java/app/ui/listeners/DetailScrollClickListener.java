/*
 * Click handler on the detail screen that releases the activity's web views, marks the activity
 * paused, hides the progress callbacks and removes slideView from the layout.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;
import com.calrevio.movieTAGlove.R;

public class DetailScrollClickListener implements View.OnClickListener {
    public final Jagattraya_DetailActivity activity;

    public DetailScrollClickListener(Jagattraya_DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public void onClick(View v) {
        activity.releaseWebViews();
        activity.isPaused = true;
        // A screen width of 1920 pixels or more selects the wide-screen branch. Any exception from
        // its view lookups is ignored.
        if (activity.screenWidth >= 1920) {
            try {
                ScrollView scrollView = activity.findViewById(R.id.lnr_lockfocus);
                LinearLayout linearLayout = activity.findViewById(R.id.lnr_share);
            } catch (Exception ignored) {
            }
        }

        activity.progressCallbacks.hide();
        // GONE, unlike INVISIBLE, removes the view from layout so the remaining content reflows.
        activity.slideView.setVisibility(View.GONE);
    }
}
