/*
 * Smooth scroller for HistoryLinearLayoutManager, scrolling at 300 ms per inch (300/densityDpi ms
 * per pixel); only the context is passed to the superclass.
 */
package app.ui.listeners;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

public class HistorySmoothScroller extends LinearSmoothScroller {

    public HistorySmoothScroller(HistoryLinearLayoutManager historyLinearLayoutManager, Context context) {
        super(context);

    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 300f / displayMetrics.densityDpi;
    }
}
