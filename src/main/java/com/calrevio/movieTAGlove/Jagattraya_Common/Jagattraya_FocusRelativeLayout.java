/*
 * Scales itself up when it gains focus and down when it loses focus. Each animation is loaded from
 * its resource the first time it is needed and kept in a field for reuse.
 */
package com.calrevio.movieTAGlove.Jagattraya_Common;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.calrevio.movieTAGlove.R;

public class Jagattraya_FocusRelativeLayout extends RelativeLayout {
    public Animation focusGainAnimation;
    public Animation focusLossAnimation;

    public Jagattraya_FocusRelativeLayout(Context context) {
        super(context);
    }

    public Jagattraya_FocusRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Jagattraya_FocusRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // Calling super first keeps the standard focus handling before the animation starts.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);


        if (gainFocus) {
            // Loaded only once per view, then the same Animation object is restarted on each later
            // focus gain.
            if (focusGainAnimation == null) {
                focusGainAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.jagattraya_anim_scale_big);

            }
            this.startAnimation(focusGainAnimation);
        } else {
            // Loss animation is cached the same way, so each of the two resources is loaded at
            // most once per view.
            if (focusLossAnimation == null) {

                focusLossAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.jagattraya_anim_scale_small);

            }

            this.startAnimation(focusLossAnimation);
        }

    }
}
