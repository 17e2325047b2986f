// Stand-in for SpinKit's FadingCircle spinner drawable (com.github.ybq.android.spinkit.style, not served): twelve dots
// on a circle that fade in turn.
package com.github.ybq.android.spinkit.style;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.animation.LinearInterpolator;

import com.github.ybq.android.spinkit.sprite.SpriteContainer;

/**
 * This stub drives all twelve dots from one animator, running 0 to 12 every 1200 ms, where SpinKit
 * animates each dot on its own. Until start is called, head stays 0: dot 0 draws at full alpha and
 * dot 1 at 21 of 255.
 */
public class FadingCircle extends SpriteContainer {
    private static final int DOT_COUNT = 12;

    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, DOT_COUNT);
    private int alpha = 255;

    public FadingCircle() {
        super(DOT_COUNT);
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidateSelf();
            }
        });
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float size = Math.min(bounds.width(), bounds.height());
        float dotRadius = size / 14f;
        float circleRadius = size / 2f - dotRadius;
        float head = animator.isRunning() ? (Float) animator.getAnimatedValue() : 0f;
        for (int i = 0; i < DOT_COUNT; i++) {
            // The dot just passed is brightest; the ones behind it fade out.
            float behind = (head - i + DOT_COUNT) % DOT_COUNT;
            getChildAt(i).setAlpha(Math.round(alpha * (1f - behind / DOT_COUNT)));
            double angle = 2 * Math.PI * i / DOT_COUNT - Math.PI / 2;
            getChildAt(i).draw(canvas, bounds.exactCenterX() + (float) (circleRadius * Math.cos(angle)),
                    bounds.exactCenterY() + (float) (circleRadius * Math.sin(angle)), dotRadius);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
