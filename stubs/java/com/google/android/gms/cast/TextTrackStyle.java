// Stand-in for Google Cast's TextTrackStyle (com.google.android.gms.cast.TextTrackStyle, play-services-cast, not
// served).
package com.google.android.gms.cast;

/**
 * Keeps only font scale and background colour, unlike Cast's fuller style.
 */
public final class TextTrackStyle {
    private float fontScale = 1.0f;
    private int backgroundColor;

    public void setFontScale(float fontScale) {
        this.fontScale = fontScale;
    }

    public float getFontScale() {
        return fontScale;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
