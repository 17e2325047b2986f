/*
 * Shows focus on a history screen icon button: an oval drawable while it is focused, a transparent
 * colour when focus leaves.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageButton;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;
import com.calrevio.movieTAGlove.R;

public class HistoryIconFocusListener implements View.OnFocusChangeListener {

    public final Jagattraya_HistoryActivity activity;
    public final ImageButton button;

    public HistoryIconFocusListener(Jagattraya_HistoryActivity activity, ImageButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only the stored button changes; the view argument of the callback is ignored.
        if (hasFocus) {
            button.setBackground(activity.getResources().getDrawable(R.drawable.jagattraya_shape_oval));
            return;
        }

        button.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
    }
}
