package app.movies.core.common.rating;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * One star: an empty star under a filled one that is clipped from the left to the filled part.
 */
public class RatingItem extends FrameLayout {

    public final ClipDrawable filled;

    public RatingItem(Context context) {
        super(context);
        ImageView empty = new ImageView(context);
        empty.setImageResource(android.R.drawable.star_big_off);
        addView(empty);
        filled = new ClipDrawable(context.getResources().getDrawable(android.R.drawable.star_big_on),
                Gravity.LEFT, ClipDrawable.HORIZONTAL);
        ImageView full = new ImageView(context);
        full.setImageDrawable(filled);
        addView(full);
        reset();
    }

    /**
     * Fills the given part of the star, from 0 (empty) to 1 (full); 0 counts as a full star.
     */
    public void setFilled(float part) {
        filled.setLevel(part == 0f ? 10000 : (int) (part * 10000));
    }

    public void reset() {
        filled.setLevel(0);
    }
}
