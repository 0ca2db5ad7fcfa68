/*
 * Replacement span that draws its text range at 12sp on a filled rounded rectangle of one color,
 * with the text in another color. getSize measures the text at 12sp, adds one corner radius of
 * padding on each side and stores that width. draw then reads the stored width for the rectangle,
 * so getSize must run before draw.
 */
package com.solmelio.gansu.core.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

import com.solmelio.gansu.common.util.DensityUtils;

public class RoundBackgroundSpan extends ReplacementSpan {

    /**
     * width is written by getSize and read by draw; cornerRadius is both the rectangle's corner
     * radius and the text's horizontal inset.
     */
    private int backgroundColor, textColor, cornerRadius, width;

    public RoundBackgroundSpan(int backgroundColor, int textColor, int cornerRadius) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     @NonNull Paint paint) {
        // The paint's color and stroke width are saved so they can be restored after drawing the
        // background.
        int color = paint.getColor();
        float width = paint.getStrokeWidth();

        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setAntiAlias(true);
        // The rectangle starts 2.5px right of x and 2.5px below the ascent line, and ends at
        // x+width and the descent line. The existing comment notes that this is meant to hide a
        // vertical line.
        RectF rect = new RectF((x + 2.5f), y + 2.5f + paint.ascent(), (x + this.width),
                y + paint.descent()); //屏蔽竖线条
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        // The text is drawn at 12sp to match the size getSize measured with.
        paint.setTextSize(DensityUtils.sp2px(12.0F));
        paint.setStrokeWidth(width);

        // The text starts cornerRadius pixels in from x. With cornerRadius 8 and text measuring
        // 40px, getSize returns 56 and the text spans 8 to 48, leaving 8px at the right.
        canvas.drawText(text, start, end, cornerRadius + x, y, paint);
        paint.setColor(color);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        float textSize = paint.getTextSize();
        // The caller's text size is restored after measuring, so getSize leaves the paint's size
        // unchanged.
        paint.setTextSize(DensityUtils.sp2px(12.0F));
        width = (int) (paint.measureText(text, start, end) + cornerRadius * 2);
        paint.setTextSize(textSize);
        return width;
    }
}
