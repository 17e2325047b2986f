/*
 * Recomputes the genre grid's column count on each global layout pass. It reads the display
 * metrics and stores both the shorter screen side and the resulting span count on the activity
 * before applying them to the grid layout manager.
 */
package app.ui.listeners;

import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;

public class GenresLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GenresResultListener owner;

    public GenresLayoutListener(GenresResultListener owner) {
        this.owner = owner;
    }

    // Sets the grid span count from the screen width relative to its shorter side.
    @Override
    public void onGlobalLayout() {
        DisplayMetrics metrics = new DisplayMetrics();
        this.owner.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int heightPixels = metrics.heightPixels;
        int widthPixels = metrics.widthPixels;
        this.owner.activity.minItemSize = heightPixels;
        if(heightPixels > widthPixels) {
            this.owner.activity.minItemSize = widthPixels;
        }

        // Width divided by the shorter side, rounded. For example, a portrait 1080x1920 screen
        // gives 1080/1080 = 1 column. A landscape 1920x1080 screen gives 1.78, which rounds to 2.
        // Dividing minItemSize by 1 leaves it unchanged.
        this.owner.activity.spanCount = (int)Math.round((double)widthPixels / (double)(this.owner.activity.minItemSize / 1));
        this.owner.activity.gridLayoutManager.setSpanCount(this.owner.activity.spanCount);
    }
}
