/*
 * Follows vertical finger movement over a RecyclerView that must use a LinearLayoutManager. When a
 * drag pushes past the first or last item, it clears the recycler's disallow-intercept request so
 * ancestors may take over the gesture. State carries between events in the fields: beforeY holds
 * the last position, deltaY the latest step, and the two flags whether the latest move was at an
 * edge. It always returns false, so the event still reaches the view's normal handling.
 */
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
    /**
     * Positive means the finger moved down since the previous event.
     */
    public float deltaY;
    public boolean bottomDone;
    public boolean topDone;
    public float beforeY;
    
    public RecyclerOverscrollTouchListener(final RecyclerView recycler) {
        this.recycler = recycler;
        this.deltaY = 0.0f;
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
                // Sets a new baseline for the gesture, so the first move does not measure from the
                // previous gesture's last point.
                this.beforeY = motionEvent.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // For example, beforeY 100 and a move to 112 give deltaY 12 (dragging down), and
                // beforeY becomes 112 for the next step.
                this.deltaY = motionEvent.getY() - this.beforeY;
                this.beforeY = motionEvent.getY();
                this.topDone = false;
                this.bottomDone = false;
                final View firstChild = this.recycler.getChildAt(0);
                final View lastChild = this.recycler.getChildAt(this.recycler.getChildCount() - 1);
                // Top edge: adapter item 0 is visible, its view sits flush at top 0 and the finger
                // moves down.
                if (firstChild != null && ((LinearLayoutManager)this.recycler.getLayoutManager()).findFirstVisibleItemPosition() == 0 && firstChild.getTop() == 0 && this.deltaY > 0.0f) {
                    this.topDone = true;
                }
                // Bottom edge: the last adapter item is visible, its view ends within the
                // recycler's height and the finger moves up.
                if (lastChild != null && ((LinearLayoutManager)this.recycler.getLayoutManager()).findLastVisibleItemPosition() == this.recycler.getAdapter().getItemCount() - 1 && lastChild.getBottom() <= this.recycler.getHeight() && this.deltaY < 0.0f) {
                    this.bottomDone = true;
                }
                // Each flag already required the matching direction, so this only repeats that
                // check.
                if ((this.topDone && this.deltaY > 0.0f) || (this.bottomDone && this.deltaY < 0.0f)) {
                    this.recycler.requestDisallowInterceptTouchEvent(false);
                    break;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Only deltaY resets on release; beforeY is reset at the next press.
                this.deltaY = 0.0f;
                break;
            }
        }
        return false;
    }
}
