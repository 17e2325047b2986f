/*
 * Makes a click expand the search view only when the static Jagattraya_HomeActivity.isTv flag is
 * set; otherwise the click does nothing.
 */
package app.ui.listeners;

import android.view.View;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SearchActivity;

public class SearchOpenClickListener implements View.OnClickListener {
    public final Jagattraya_SearchActivity activity;

    public SearchOpenClickListener(Jagattraya_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Jagattraya_HomeActivity.isTv) {
            activity.searchView.onActionViewExpanded();
        }
    }
}
