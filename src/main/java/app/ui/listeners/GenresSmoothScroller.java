/*
 * Smooth scroller whose speed is 300 ms per inch of travel, that is 300/densityDpi ms per pixel.
 * Only the context reaches the superclass.
 */
package app.ui.listeners;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

public class GenresSmoothScroller extends LinearSmoothScroller {

    public GenresSmoothScroller(SmoothLinearLayoutManager smoothLinearLayoutManager, Context context) {
        super(context);
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 300f / displayMetrics.densityDpi;
    }
}
