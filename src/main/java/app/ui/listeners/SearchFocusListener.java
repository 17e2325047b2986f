/*
 * When the watched view gains focus, a ShowKeyboardRunnable is posted to it after 200 ms. Losing
 * focus collapses the activity's searchView.
 */
package app.ui.listeners;

import android.view.View;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SearchActivity;

public class SearchFocusListener implements View.OnFocusChangeListener {

    public final Jagattraya_SearchActivity activity;

    public SearchFocusListener(Jagattraya_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            v.postDelayed(new ShowKeyboardRunnable(this, v), 200);
            return;
        }

        activity.searchView.onActionViewCollapsed();
    }
}
