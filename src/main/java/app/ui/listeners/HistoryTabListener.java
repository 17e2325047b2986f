/*
 * Stores the selected tab's position in the history activity's currentItemId.
 * HistoryClearClickListener reads it to word its prompt. Unselect and reselect events do nothing.
 */
package app.ui.listeners;

import android.support.design.widget.TabLayout;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

public class HistoryTabListener implements TabLayout.OnTabSelectedListener {
    public final Jagattraya_HistoryActivity activity;

    public HistoryTabListener(Jagattraya_HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.currentItemId = tab.getPosition();
    }
}
