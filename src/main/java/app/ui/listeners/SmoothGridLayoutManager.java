/*
 * Grid layout manager whose smooth scrolls run through GridSmoothScroller, at that scroller's
 * fixed per-pixel speed. The holder supplies the activity used as context.
 */
package app.ui.listeners;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public class SmoothGridLayoutManager extends GridLayoutManager {

    public final CategoryDataCallback holder;

    public SmoothGridLayoutManager(CategoryDataCallback holder, Context context, int spanCount) {
        super(context, spanCount);
        this.holder = holder;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built per call because a smooth scroller serves a single target and
        // then stops.
        RecyclerView.SmoothScroller smoothScroller = new GridSmoothScroller(this,holder.activity);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
