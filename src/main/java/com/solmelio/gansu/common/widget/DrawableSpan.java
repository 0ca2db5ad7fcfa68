/*
 * Replaces a range of text with a drawable that is centred on the line, and reserves the
 * drawable's width plus a small gap.
 */
package com.solmelio.gansu.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * Replaces text with a drawable of its own bounds, centred on the line, with a small gap after it.
 */
public class DrawableSpan extends ReplacementSpan {

    private final Drawable drawable;

    public DrawableSpan(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Width is the bounds' right edge plus a quarter of the text size, so the drawable's
        // bounds must be set before layout; for example, right 40 and 32 px text give 48.
        return drawable.getBounds().right + (int) (paint.getTextSize() / 4);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Centre between ascent and descent, minus half the drawable's height: baseline 100,
        // ascent -30, descent 8 and bottom 40 give (108 + 70) / 2 - 20 = 69.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        // Save and restore keep the translation from moving text drawn after the span.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
