package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.solmelio.gansu.common.util.DensityUtils;

/**
 * A text button drawn as a rounded box whose fill colour is set in code; the border follows the
 * text colour.
 */
public class FlexibleButton extends AppCompatTextView {

    private GradientDrawable shape;

    public FlexibleButton(Context context) {
        this(context, null);
    }

    public FlexibleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        shape = new GradientDrawable();
        shape.setCornerRadius(DensityUtils.dp2px(4));
        setBackground(shape);
    }

    /**
     * Fills the rounded box with the given colour (not a resource id).
     */
    public void setBackgroundDrawable(int color) {
        shape.setColor(color);
        setBackground(shape);
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // The TextView constructor sets a colour before this class's fields exist.
        if (shape != null) {
            shape.setStroke(DensityUtils.dp2px(1), color);
        }
    }
}
