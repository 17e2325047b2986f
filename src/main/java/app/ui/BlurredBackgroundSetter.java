package app.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import e.k.b.E;
import e.k.b.Q;

public final class BlurredBackgroundSetter implements Q {
    public final Activity activity;
    public final View view;

    public BlurredBackgroundSetter(View view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void a(Bitmap bitmap, E.b_2 from) {
        try {
            view.setBackground(new BitmapDrawable(this.activity.getResources(), e.g.c.d.c_2.a(bitmap, 1f, 15)));
        } catch (Exception ignored) {
        }
    }
}
