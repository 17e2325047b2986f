/*
 * Implements a Picasso transformation that paints the source, clipped to a rounded rectangle inset
 * by margin, into a new ARGB_8888 bitmap of the same size. The source is recycled afterwards. The
 * key encodes radius and margin, so Picasso caches each pair separately.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.squareup.picasso.Transformation;

public class RoundedBitmapTransform implements Transformation {


    public final int radius;
    public final int margin;
    public final String key;


    public RoundedBitmapTransform(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
        // Picasso uses this string to tell cached results apart, so two instances with equal
        // radius and margin share cache entries.
        key = "rounded(radius=" + radius + ", margin=" + margin + ")";
    }






    public Bitmap transform(Bitmap picture) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(picture, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));

        //New Bitmap
        int width = picture.getWidth();
        int height = picture.getHeight();
        Bitmap roundedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundedBitmap);

        // Pixels outside the inset rectangle stay transparent. For example, a 200x100 image with
        // margin 10 is filled from (10,10) to (190,90) with corners of the given radius.
        canvas.drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);

        // A transformation that returns a new bitmap has to recycle its input. roundedBitmap is
        // always freshly created, so this runs every time.
        if (!picture.equals(roundedBitmap)) {
            picture.recycle();
        }

        return roundedBitmap;
    }

    @Override
    public String key() {
        return key;
    }
}
