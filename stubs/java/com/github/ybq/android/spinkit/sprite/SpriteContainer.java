// Stand-in for SpinKit's SpriteContainer (com.github.ybq.android.spinkit.sprite, not served): a spinner drawable
// made of child sprites, all of one colour.
package com.github.ybq.android.spinkit.sprite;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class SpriteContainer extends Drawable implements Animatable {
    /** The colour; the app's code sets it and then colours each child itself. */
    public int color = 0xFFFFFFFF;
    private final Sprite[] sprites;

    protected SpriteContainer(int childCount) {
        sprites = new Sprite[childCount];
        for (int i = 0; i < childCount; i++) {
            sprites[i] = new Sprite();
            sprites[i].setColor(color);
        }
    }

    public int getChildCount() {
        return sprites.length;
    }

    public Sprite getChildAt(int index) {
        return sprites[index];
    }
}
