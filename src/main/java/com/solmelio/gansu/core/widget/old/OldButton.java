/*
 * Button that, when PatternConfig.useSmallText is false, takes its text size, bold typeface and
 * fixed width and height from the OldButton XML attributes. The constructor reads the attributes
 * once and stores the pixel sizes. onMeasure then puts those sizes in place of the normal
 * measurement. With useSmallText true, it keeps the size and style of a plain AppCompatButton.
 */
package com.solmelio.gansu.core.widget.old;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.AppConfig.PatternConfig;
import com.solmelio.gansu.core.R;

/**
 * 适老化Button
 */
public class OldButton extends AppCompatButton {


    /**
     * Pixel width from old_button_width. It is 0 when the attribute is absent, which keeps the
     * measured width.
     */
    private int width;

    private int height;

    /**
     * Fixed when the view is built, so a later change to PatternConfig.useSmallText does not alter
     * how an existing button measures.
     */
    private final boolean useCustomSize;

    public OldButton(@NonNull Context context) {
        this(context, null);
    }

    public OldButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public OldButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        useCustomSize = !PatternConfig.useSmallText;

        // Layout preview returns here, so width and height stay 0 and onMeasure keeps the normal
        // size.
        if (isInEditMode()) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OldButton);
        height = a.getDimensionPixelSize(R.styleable.OldButton_old_button_height, 0);
        width = a.getDimensionPixelSize(R.styleable.OldButton_old_button_width, 0);

        a.getColor(R.styleable.OldButton_old_button_color, ContextCompat.getColor(context, R.color.color_tit_66_99));
        float oldButtonTextSize = a.getDimension(R.styleable.OldButton_old_button_size, 0);
        boolean oldButtonIsBold = a.getBoolean(R.styleable.OldButton_old_button_isBold, false);

        a.recycle();

        if (oldButtonTextSize > 0 && !PatternConfig.useSmallText) {
            // getDimension already returns pixels, so the PX unit stops the value from being
            // scaled a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, oldButtonTextSize);
        }

        if (!PatternConfig.useSmallText && oldButtonIsBold) {
            setTypeface(Typeface.DEFAULT_BOLD);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // A positive stored size replaces the measured one whatever the parent's spec says. For
        // example, height 120 and width 0 give the measured width by 120 px.
        if (useCustomSize) {
            int measuredWidth = width > 0 ? width : getMeasuredWidth();
            int measuredHeight = height > 0 ? height : getMeasuredHeight();
            setMeasuredDimension(measuredWidth, measuredHeight);
        }
    }
}
