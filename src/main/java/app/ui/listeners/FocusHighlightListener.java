/*
 * Focus listener for a home-screen ImageButton. Gaining focus draws the oval shape behind the
 * button, and losing focus sets its background to the transparent color.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageButton;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;
import com.calrevio.movieTAGlove.R;

public class FocusHighlightListener implements View.OnFocusChangeListener {
    public final Jagattraya_HomeActivity activity;
    public final ImageButton button;

    public FocusHighlightListener(Jagattraya_HomeActivity homeActivity, ImageButton imageButton) {
        this.activity = homeActivity;
        this.button = imageButton;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // A fresh drawable is loaded from resources on each focus gain.
            button.setBackground(activity.getResources().getDrawable(R.drawable.jagattraya_shape_oval));
        } else {
            button.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        }
    }
}
