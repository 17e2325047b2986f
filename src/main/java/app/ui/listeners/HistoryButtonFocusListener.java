/*
 * Gives a history screen button an oval background while focused and a transparent one otherwise.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageButton;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;
import com.calrevio.movieTAGlove.R;

public class HistoryButtonFocusListener implements View.OnFocusChangeListener {
    public final Jagattraya_HistoryActivity activity;
    public final ImageButton button;

    public HistoryButtonFocusListener(Jagattraya_HistoryActivity activity, ImageButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The background goes on the button given at construction, not on the view passed in, so
        // the listener can highlight a view other than the one it is attached to.
        if (hasFocus) {
            button.setBackground(activity.getResources().getDrawable(R.drawable.jagattraya_shape_oval));

            return;
        }

        button.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
    }
}
