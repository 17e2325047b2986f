/*
 * Recomputes the column count of a HistoryShowFragment grid on each layout change from the grid
 * width and half the fragment's size. On a TV it uses a fixed five columns with 8 dp gaps instead.
 */
package app.ui.library;

import android.view.ViewTreeObserver;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;

import app.ui.MovieUtils;

public class ShowGridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HistoryShowFragment fragment;

    public ShowGridLayoutListener(HistoryShowFragment historyShowFragment) {
        this.fragment = historyShowFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        double columnWidth;
        double gridWidth;
        int width = this.fragment.gridView.getWidth();

        if (Jagattraya_HomeActivity.screenWidth >= 1920) {
            gridWidth = width + 80;
            // Integer division happens before widening, so size 1081 yields a column width of 540.
            columnWidth = this.fragment.size / 2;
            Double.isNaN(gridWidth);
            Double.isNaN(columnWidth);
            Double.isNaN(gridWidth);
            Double.isNaN(columnWidth);
        } else {
            gridWidth = width;
            columnWidth = this.fragment.size / 2;
            Double.isNaN(gridWidth);
            Double.isNaN(columnWidth);
            Double.isNaN(gridWidth);
            Double.isNaN(columnWidth);
        }

        // Both branches share this rounding, e.g. size 1080 and a 1000 px grid on a 1920 px screen
        // give (1000 + 80) / 540 = 2 columns.
        int columns = (int) Math.round(gridWidth / columnWidth);

        // On a TV the computed count is not used: five columns are set, with 8 dp gaps converted
        // to pixels.
        if (Jagattraya_HomeActivity.isTv){
            this.fragment.gridView.setNumColumns(5);

            this.fragment.gridView.setVerticalSpacing(
                    (int) MovieUtils.dpToPx(this.fragment.getActivity(), 8.0F));

            this.fragment.gridView.setHorizontalSpacing(
                    (int) MovieUtils.dpToPx(this.fragment.getActivity(), 8.0F));
        }else {
            this.fragment.gridView.setNumColumns(columns);
        }
    }
}
