/*
 * Sets the column count of a HistoryMovieFragment grid whenever its layout changes, by dividing
 * the grid width by half the fragment's size. On a TV it instead fixes five columns with 8 dp
 * spacing.
 */
package app.ui.library;

import android.view.ViewTreeObserver;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;

import app.ui.MovieUtils;

public class MovieGridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HistoryMovieFragment fragment;

    public MovieGridLayoutListener(HistoryMovieFragment historyMovieFragment) {
        this.fragment = historyMovieFragment ;
    }

    @Override
    public void onGlobalLayout() {
        int width = this.fragment.gridView.getWidth();
        int screenWidth = Jagattraya_HomeActivity.screenWidth;
        int columns;

        if (screenWidth >= 1920) {
            // On wide screens, add spacing around the card
            double gridWidth = width + 80;

            // size / 2 is integer division done before widening to double, so an odd size such as
            // 1081 gives 540.
            double columnWidth = this.fragment.size / 2;
            Double.isNaN(gridWidth);
            Double.isNaN(columnWidth);
            Double.isNaN(gridWidth);
            Double.isNaN(columnWidth);
            // Example: size 1080 and a 1900 px grid on a 1920 px screen give (1900 + 80) / 540 ≈
            // 3.67, rounded to 4 columns.
            columns = (int) Math.round(gridWidth / columnWidth);
        } else {
            // Narrower screens
            double gridWidth = width;
            double columnWidth = this.fragment.size / 2;
            Double.isNaN(gridWidth);
            Double.isNaN(columnWidth);
            Double.isNaN(gridWidth);
            Double.isNaN(columnWidth);
            // Example: size 720 and a 720 px grid give 720 / 360 = 2 columns; a grid still of zero
            // width gives 0.
            columns = (int) Math.round(gridWidth / columnWidth);
        }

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
