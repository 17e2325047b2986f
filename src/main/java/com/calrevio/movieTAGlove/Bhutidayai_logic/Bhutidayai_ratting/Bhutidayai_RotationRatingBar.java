/*
 * Animates a rating bar by filling its items one after another. Items up to the rounded-up rating
 * are filled with a short delay between each, and items past it are reset.
 */
package com.calrevio.movieTAGlove.Bhutidayai_logic.Bhutidayai_ratting;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import app.movies.core.common.rating.RatingBarBase;
import app.movies.core.common.rating.RatingItem;
import app.movies.core.common.rating.RatingRunnable;

public class Bhutidayai_RotationRatingBar extends RatingBarBase {

    /**
     * Each bar posts to and clears its own handler, so one bar's animation leaves another's steps.
     */
    public Handler handler = new Handler();

    public Bhutidayai_RotationRatingBar(Context context) {
        this(context, null);
    }

    public Bhutidayai_RotationRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Bhutidayai_RotationRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void animateRating(float rating) {
        // Pending steps from an earlier call are dropped first, so a fast second call cannot let
        // old steps overwrite the new rating.
        handler.removeCallbacksAndMessages(null);
        int delay = 0;
        for (RatingItem item : items) {
            int itemId = item.getId();
            if (itemId > Math.ceil(rating)) {
                item.reset();
            } else {
                // The delay grows by 15 ms per filled item, in list order. For rating 2.5, ceil
                // gives 3, so items 1, 2 and 3 start at 15, 30 and 45 ms, and items 4 and 5 reset
                // at once.
                delay += 15;
                handler.postDelayed(new RatingRunnable(Bhutidayai_RotationRatingBar.this, itemId, Math.ceil(rating), item, rating), delay);
            }
        }
    }
}
