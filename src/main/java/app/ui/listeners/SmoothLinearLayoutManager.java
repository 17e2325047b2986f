/*
 * Linear layout manager for the home data holder whose smooth scrolls use GenresSmoothScroller at
 * 300 ms per inch, with holder.activity as its context.
 */
package app.ui.listeners;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class SmoothLinearLayoutManager extends LinearLayoutManager {

    public final HomeDataCallback holder;

    public SmoothLinearLayoutManager(HomeDataCallback holder, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.holder = holder;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // setTargetPosition must precede startSmoothScroll, which starts moving toward that
        // adapter position.
        RecyclerView.SmoothScroller smoothScroller = new GenresSmoothScroller(this,holder.activity);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
