// Stand-in for ExoPlayer's SubtitleView (com.google.android.exoplayer2.ui, not served): keeps its caption style and
// text size. The stand-in player decodes no cues, so it draws nothing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import e.g.b.a.j.a_2;

public final class SubtitleView extends View {
    private a_2 style;
    private int textSizeUnit;
    private float textSize;

    public SubtitleView(Context context) {
        super(context);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyle(a_2 style) {
        this.style = style;
    }

    public a_2 getStyle() {
        return style;
    }

    /** setFixedTextSize */
    public void a(int unit, float size) {
        this.textSizeUnit = unit;
        this.textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }
}
