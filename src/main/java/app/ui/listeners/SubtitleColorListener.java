/*
 * Checkbox handler that switches the subtitle background between opaque black and fully
 * transparent on the static textTrackStyle shared by Jagattraya_VideoPlayerActivity. It stores the
 * colour on the activity and then calls configureSubtitleStyle to apply it.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.widget.CompoundButton;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

public class SubtitleColorListener implements CompoundButton.OnCheckedChangeListener {
    public final Jagattraya_VideoPlayerActivity activity;

    public SubtitleColorListener(Jagattraya_VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            activity.subtitleBackgroundColor = Color.BLACK;
            Jagattraya_VideoPlayerActivity.textTrackStyle.setBackgroundColor(activity.subtitleBackgroundColor);
        } else {
            // The integer 0 is the same ARGB value as "#00000000", so the field and the style hold
            // the same transparent colour.
            activity.subtitleBackgroundColor = 0;
            Jagattraya_VideoPlayerActivity.textTrackStyle.setBackgroundColor(Color.parseColor("#00000000"));
        }
            activity.configureSubtitleStyle();
    }
}
