package app.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the parent intercept touches when the list is dragged past its top or bottom edge.
 */
public final class RecyclerOverscrollTouchListener implements View.OnTouchListener {
    public final RecyclerView recycler;
    public float afterY;
    public boolean bottomDone;
    public boolean topDone;
    public float beforeY;
    
    public RecyclerOverscrollTouchListener(final RecyclerView recycler) {
        this.recycler = recycler;
        this.afterY = 0.0f;
        this.bottomDone = false;
        this.topDone = false;
        this.beforeY = 0.0f;
    }
    
    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                try {
                    this.recycler.requestDisallowInterceptTouchEvent(false);
                }
                catch (final Exception ex) {}
                this.beforeY = motionEvent.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                this.afterY = motionEvent.getY() - this.beforeY;
                this.beforeY = motionEvent.getY();
                this.topDone = false;
                this.bottomDone = false;
                final View child = this.recycler.getChildAt(0);
                final View child2 = this.recycler.getChildAt(this.recycler.getChildCount() - 1);
                if (child != null && ((LinearLayoutManager)this.recycler.getLayoutManager()).findFirstVisibleItemPosition() == 0 && child.getTop() == 0 && this.afterY > 0.0f) {
                    this.topDone = true;
                }
                if (child2 != null && ((LinearLayoutManager)this.recycler.getLayoutManager()).findLastVisibleItemPosition() == this.recycler.getAdapter().getItemCount() - 1 && child2.getBottom() <= this.recycler.getHeight() && this.afterY < 0.0f) {
                    this.bottomDone = true;
                }
                if ((this.topDone && this.afterY > 0.0f) || (this.bottomDone && this.afterY < 0.0f)) {
                    this.recycler.requestDisallowInterceptTouchEvent(false);
                    break;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                this.afterY = 0.0f;
                break;
            }
        }
        return false;
    }
}
