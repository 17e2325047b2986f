/*
 * Radio group handler that maps the checked button to a subtitle text size on the activity: huge
 * 70, large 50, medium 30, tiny 20. It then sets the shared textTrackStyle font scale and calls
 * configureSubtitleStyle.
 */
package app.ui.listeners;

import android.widget.RadioGroup;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;
import com.calrevio.movieTAGlove.R;

public class SubtitleSizeListener implements RadioGroup.OnCheckedChangeListener {
    public final Jagattraya_VideoPlayerActivity activity;

    public SubtitleSizeListener(Jagattraya_VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // An id not listed here leaves subtitleTextSize at its previous value, but the style is
        // still reapplied below.
        switch (checkedId) {
            case R.id.rbn_huge:
                activity.subtitleTextSize = 70;
                break;
            case R.id.rbn_large:
                activity.subtitleTextSize = 50;
                break;
            case R.id.rbn_medium:
                activity.subtitleTextSize = 30;
                break;
            case R.id.rdb_tiny:
                activity.subtitleTextSize = 20;
                break;
        }
        // The scale is 1.2 whichever button is checked; only subtitleTextSize changes with the
        // choice.
        Jagattraya_VideoPlayerActivity.textTrackStyle.setFontScale(1.2f);
        activity.configureSubtitleStyle();
    }
}
