/*
 * Maps the checked radio button in the subtitle font group to a Typeface on the player activity.
 * The activity then reapplies its subtitle style.
 */
package app.ui.listeners;

import android.graphics.Typeface;
import android.widget.RadioGroup;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;
import com.calrevio.movieTAGlove.R;

public class FontSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final Jagattraya_VideoPlayerActivity activity;

    public FontSelectionListener(Jagattraya_VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rdb_normal:
                activity.subtitleTypeface = Typeface.DEFAULT;
                break;
            case R.id.rdb_bold:
                activity.subtitleTypeface = Typeface.DEFAULT_BOLD;

                break;
            // The BLESD font is loaded from the assets folder on every selection of this button.
            // An unknown id leaves the typeface unchanged, but the style is still reapplied.
            case R.id.rbn_blesd:
                activity.subtitleTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/BLESD.otf");

                break;
        }

        activity.configureSubtitleStyle();
    }
}
