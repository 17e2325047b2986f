// Stand-in for SpinKit's FadingCircle spinner drawable (com.github.ybq.android.spinkit.style, not served), named as
// the app's code names it: twelve dots on a circle that fade in turn.
package e.f.b.a.a.c;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import e.f.b.a.a.b.f;

public class e_2 extends Drawable implements Animatable {
    private static final int DOT_COUNT = 12;

    /** The colour. */
    public int C = 0xFFFFFFFF;
    private final f[] dots = new f[DOT_COUNT];
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, DOT_COUNT);
    private int alpha = 255;

    public e_2() {
        for (int i = 0; i < DOT_COUNT; i++) {
            dots[i] = new f();
            dots[i].a(C);
        }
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

    /** getChildCount */
    public int j() {
        return DOT_COUNT;
    }

    /** getChildAt */
    public f c(int index) {
        return dots[index];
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
            dots[i].setAlpha(Math.round(alpha * (1f - behind / DOT_COUNT)));
            double angle = 2 * Math.PI * i / DOT_COUNT - Math.PI / 2;
            dots[i].draw(canvas, bounds.exactCenterX() + (float) (circleRadius * Math.cos(angle)),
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
