package app.movies.core.common.rating;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of five stars. Each star is a RatingItem whose id is its 1-based place in the row.
 */
public class RatingBarBase extends LinearLayout {

    public static final int NUM_STARS = 5;

    public final List<RatingItem> items = new ArrayList<>();

    public RatingBarBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        for (int i = 1; i <= NUM_STARS; i++) {
            RatingItem item = new RatingItem(context);
            item.setId(i);
            items.add(item);
            addView(item);
        }
    }

    /**
     * Fills the stars up to rating at once, the last one partly.
     */
    public void animateRating(float rating) {
        for (RatingItem item : items) {
            int i = item.getId();
            if (i > Math.ceil(rating)) {
                item.reset();
            } else if (i == Math.ceil(rating)) {
                item.setFilled(rating - (float) Math.floor(rating));
            } else {
                item.setFilled(1f);
            }
        }
    }
}
