/*
 * Smooth scroller for SmoothGridLayoutManager; only the context reaches the superclass.
 */
package app.ui.listeners;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

public class GridSmoothScroller extends LinearSmoothScroller {

    public GridSmoothScroller(SmoothGridLayoutManager smoothGridLayoutManager, Context context) {
        super(context);
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // 300 ms per inch: at 480 dpi, 300/480 = 0.625 ms for each pixel scrolled.
        return 300f / displayMetrics.densityDpi;
    }
}
