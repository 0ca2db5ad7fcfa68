/*
 * EditText that, when PatternConfig.useSmallText is false at construction, applies the text size
 * and fixed pixel width and height from the OldEtTextView attributes. The sizes are read once in
 * the constructor. onMeasure uses them after the normal measurement, and a size of 0 keeps the
 * measured value on that axis.
 */
package com.solmelio.gansu.core.widget.old;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.AppConfig.PatternConfig;
import com.solmelio.gansu.core.R;

/**
 * 适老化EditText
 */
public class OldEtTextView extends AppCompatEditText {

    private int width;

    private int height;

    /**
     * Taken from PatternConfig.useSmallText once. Both the text size and the measure override
     * depend on it.
     */
    private final boolean useCustomSize;

    public OldEtTextView(@NonNull Context context) {
        this(context, null);
    }

    public OldEtTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes the platform edit-text style attribute so the theme's edit-text defaults apply,
        // where the other widgets here pass 0.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public OldEtTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        useCustomSize = !PatternConfig.useSmallText;

        // In layout preview no attributes are read, so both sizes stay 0 and measuring is
        // unchanged.
        if (isInEditMode()) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OldEtTextView);
        height = a.getDimensionPixelSize(R.styleable.OldEtTextView_old_et_height, 0);
        width = a.getDimensionPixelSize(R.styleable.OldEtTextView_old_et_width, 0);

        a.getColor(R.styleable.OldEtTextView_old_et_color, ContextCompat.getColor(context, R.color.color_tit_66_99));
        float oldEtTextSize = a.getDimension(R.styleable.OldEtTextView_old_et_size, 0);

        a.recycle();

        // A size of 0 means the attribute was not set. The existing text size then stays. The PX
        // unit matches the pixels from getDimension.
        if (oldEtTextSize > 0 && useCustomSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, oldEtTextSize);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Each positive size wins over the measured one, even under an AT_MOST or EXACTLY spec
        // from the parent.
        if (useCustomSize) {
            int measuredWidth = width > 0 ? width : getMeasuredWidth();
            int measuredHeight = height > 0 ? height : getMeasuredHeight();
            setMeasuredDimension(measuredWidth, measuredHeight);
        }
    }
}
