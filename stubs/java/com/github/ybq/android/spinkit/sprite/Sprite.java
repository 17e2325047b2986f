// Stand-in for SpinKit's Sprite (com.github.ybq.android.spinkit.sprite, not served): one dot of a spinner.
package com.github.ybq.android.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Unlike SpinKit's Drawable Sprite, this stub only draws one circle.
 */
public class Sprite {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color;
    private int alpha = 255;

    public void setColor(int color) {
        this.color = color;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void draw(Canvas canvas, float centerX, float centerY, float radius) {
        paint.setColor(color);
        paint.setAlpha(Math.round(alpha * (android.graphics.Color.alpha(color) / 255f)));
        canvas.drawCircle(centerX, centerY, radius, paint);
    }
}
