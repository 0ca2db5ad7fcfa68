/*
 * TextView that, when PatternConfig.useSmallText is false at construction, applies the text size,
 * color, bold typeface and fixed pixel width and height from the OldTextView attributes. The
 * constructor reads them once. Styling is applied right away, and onMeasure uses the stored sizes
 * after the normal measurement.
 */
package com.solmelio.gansu.core.widget.old;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.solmelio.gansu.common.util.AppConfig.PatternConfig;
import com.solmelio.gansu.core.R;

/**
 * 适老化TextView
 */
public class OldTextView extends AppCompatTextView {

    private int width;

    private int height;

    /**
     * Taken from PatternConfig.useSmallText once. It controls the styling below and the measure
     * override.
     */
    private final boolean useCustomSize;

    public OldTextView(@NonNull Context context) {
        this(context, null);
    }

    public OldTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OldTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        useCustomSize = !PatternConfig.useSmallText;

        // In layout preview the sizes stay 0 and no attribute styling is applied.
        if (isInEditMode()) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OldTextView);
        height = a.getDimensionPixelSize(R.styleable.OldTextView_old_textView_height, 0);
        width = a.getDimensionPixelSize(R.styleable.OldTextView_old_textView_width, 0);

        // -1 marks "no color given". As an ARGB int it equals opaque white, so an opaque-white
        // value is treated the same as no value.
        int oldTvColor = a.getColor(R.styleable.OldTextView_old_textView_color, -1);
        float oldTvTextSize = a.getDimension(R.styleable.OldTextView_old_textView_size, 0);
        boolean oldTvIsBold = a.getBoolean(R.styleable.OldTextView_old_textView_isBold, false);

        a.recycle();

        // The PX unit keeps the pixels from getDimension from being scaled again.
        if (oldTvTextSize > 0 && useCustomSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, oldTvTextSize);
        }

        if (useCustomSize && oldTvColor != -1) {
            setTextColor(oldTvColor);
        }

        if (useCustomSize && oldTvIsBold) {
            setTypeface(Typeface.DEFAULT_BOLD);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // For example, width 0 and height 90 give the measured width by 90 px, whatever the
        // parent's spec says.
        if (useCustomSize) {
            int measuredWidth = width > 0 ? width : getMeasuredWidth();
            int measuredHeight = height > 0 ? height : getMeasuredHeight();
            setMeasuredDimension(measuredWidth, measuredHeight);
        }
    }
}
