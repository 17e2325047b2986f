/*
 * Linear layout manager whose smooth scrolls use HistorySmoothScroller, with the holder's owner
 * activity as the scroller's context.
 */
package app.ui.listeners;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class HistoryLinearLayoutManager extends LinearLayoutManager {

    public final HistoryScreenHolder holder;

    public HistoryLinearLayoutManager(HistoryScreenHolder holder, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.holder = holder;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Replaces the library's default scroller on every call. holder.owner.activity must be
        // non-null by the time a smooth scroll is requested, since it is the scroller's context.
        RecyclerView.SmoothScroller smoothScroller = new HistorySmoothScroller(this,holder.owner.activity);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
