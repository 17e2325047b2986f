// Stand-in for ExoPlayer 2.9's SubtitleView (com.google.android.exoplayer2.ui; the versions served here have another
// API): keeps its caption style and text size. The stand-in player decodes no cues, so it draws nothing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.exoplayer2.text.CaptionStyleCompat;

public final class SubtitleView extends View {
    private CaptionStyleCompat style;
    private int textSizeUnit;
    private float textSize;

    public SubtitleView(Context context) {
        super(context);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyle(CaptionStyleCompat style) {
        this.style = style;
    }

    public CaptionStyleCompat getStyle() {
        return style;
    }

    public void setFixedTextSize(int unit, float size) {
        this.textSizeUnit = unit;
        this.textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }
}
