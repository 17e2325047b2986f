/*
 * Recomputes the grid's column count on each global layout pass from the display size, and applies
 * it to the activity's grid layout manager.
 */
package app.ui.listeners;

import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_CategoryActivity;

public class CategoryLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CategoryDataCallback holder;

    public CategoryLayoutListener(CategoryDataCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        holder.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        holder.activity.minItemSize = height;
        if (height>width) {
            holder.activity.minItemSize = width;
        }
        double screenWidth = width;
        double columnWidth = holder.activity.minItemSize/2;
        // Columns are half the shorter side. At 1080x1920, minItemSize is 1080 and columnWidth
        // 540, so the span is round(1080/540) = 2; in landscape it is round(1920/540) = 4.
        holder.activity.spanCount=(int)Math.round(screenWidth/columnWidth);
        holder.activity.gridLayoutManager.setSpanCount(holder.activity.spanCount);
    }
}
