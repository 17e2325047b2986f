package app.ui.listeners;

import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;

/**
 * Runs after every layout pass of the phone results grid and sets its column count from the
 * screen, as SearchResultsListener first does.
 */
public class SearchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SearchResultsListener owner;

    public SearchLayoutListener(SearchResultsListener owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        owner.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        owner.activity.itemLimit = height;
        if (height > width) {
            owner.activity.itemLimit = width;
        }
        double screenWidth = width;
        // Integer division halves the shorter side; the width over it, rounded, is the count.
        double halfShortSide = owner.activity.itemLimit / 2;
        owner.activity.pageCount = (int) Math.round(screenWidth / halfShortSide);
        owner.activity.layoutManager.setSpanCount(owner.activity.pageCount);
    }
}
