/*
 * On TV devices, gives the focused search screen view an oval background and sets it back to
 * transparent when focus leaves.
 */
package app.ui.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SearchActivity;
import com.calrevio.movieTAGlove.R;

public class SearchFocusHighlighter implements View.OnFocusChangeListener {
    public final Jagattraya_SearchActivity activity;

    public SearchFocusHighlighter(Jagattraya_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // On devices other than TV the method returns at once, so the view keeps whatever
        // background it had.
        if (!Jagattraya_HomeActivity.isTv) return;

        if (hasFocus) {
            Drawable background = activity.getResources().getDrawable(R.drawable.jagattraya_shape_oval);

            v.setBackground(background);

            return;
        }

        v.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
    }
}
