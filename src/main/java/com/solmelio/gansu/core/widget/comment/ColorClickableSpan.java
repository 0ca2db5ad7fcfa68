/*
 * Shows a span of text in a color resource with no underline, and passes taps on it to an optional
 * View.OnClickListener. The two-argument constructor uses R.color.color_4385f4 as the color.
 */
package com.solmelio.gansu.core.widget.comment;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.solmelio.gansu.core.R;

public class ColorClickableSpan extends ClickableSpan {
    View.OnClickListener clickListener;
    private Context context;
    private int colorRes;

    public ColorClickableSpan(Context context, View.OnClickListener clickListener) {
        this(context,clickListener,R.color.color_4385f4);
    }

    @Override
    public void onClick(View widget) {
        if (clickListener != null) {
            clickListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The color resource is looked up each time the span is drawn, through the Context given
        // to the constructor.
        ds.setColor(context.getResources().getColor(colorRes));
        ds.setUnderlineText(false);
    }

    public ColorClickableSpan(Context context, View.OnClickListener clickListener, int colorRes) {
        this.clickListener = clickListener;
        this.context = context;
        this.colorRes = colorRes;
    }
}
