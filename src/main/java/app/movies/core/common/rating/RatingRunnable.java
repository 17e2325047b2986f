package app.movies.core.common.rating;

import android.view.animation.AnimationUtils;

import com.calrevio.movieTAGlove.R;

/**
 * One step of an animated rating: fills its star, partly when it is the last one, and turns it.
 */
public class RatingRunnable implements Runnable {

    public final RatingBarBase bar;
    public final int id;
    public final double ceilRating;
    public final RatingItem item;
    public final float rating;

    public RatingRunnable(RatingBarBase bar, int id, double ceilRating, RatingItem item, float rating) {
        this.bar = bar;
        this.id = id;
        this.ceilRating = ceilRating;
        this.item = item;
        this.rating = rating;
    }

    @Override
    public void run() {
        if (id == ceilRating) {
            item.setFilled(rating - (float) Math.floor(rating));
        } else {
            item.setFilled(1f);
        }
        item.startAnimation(AnimationUtils.loadAnimation(bar.getContext(), R.anim.bhutidayai_rotation));
    }
}
