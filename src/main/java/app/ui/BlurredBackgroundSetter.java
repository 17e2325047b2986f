/*
 * Acts as a Picasso target that replaces a view's background with a blurred copy of the loaded
 * image. The activity is used only for its resources. A failed load or a placeholder leaves the
 * background unchanged.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import blur.BitmapBlur;

/**
 * Picasso keeps only a weak reference to a target, so the caller must hold this object until the
 * load finishes.
 */
public final class BlurredBackgroundSetter implements Target {
    public final Activity activity;
    public final View view;

    public BlurredBackgroundSetter(View view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        try {
            // Any exception from blurring or setting the background is swallowed and the old
            // background stays.
            view.setBackground(new BitmapDrawable(this.activity.getResources(), BitmapBlur.blur(bitmap, 1f, 15)));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
