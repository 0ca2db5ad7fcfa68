/*
 * ImageView that, when PatternConfig.useSmallText is false, shows the drawable from old_image_res
 * and forces the width and height from the OldImageView attributes. Unlike the text widgets, it
 * keeps no copy of the flag. onMeasure reads it on every pass.
 */
package com.solmelio.gansu.core.widget.old;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.solmelio.gansu.common.util.AppConfig.PatternConfig;
import com.solmelio.gansu.core.R;

/**
 * 适老化ImageView
 */
public class OldImageView extends AppCompatImageView {

    private int width;

    private int height;

    public OldImageView(@NonNull Context context) {
        this(context, null);
    }

    public OldImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public OldImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (isInEditMode()) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OldImageView);
        height = a.getDimensionPixelSize(R.styleable.OldImageView_old_image_height, 0);
        width = a.getDimensionPixelSize(R.styleable.OldImageView_old_image_width, 0);
        // A resource id of 0 means old_image_res is absent.
        int res = a.getResourceId(R.styleable.OldImageView_old_image_res, 0);
        a.recycle();

        // Without a replacement, or when small text is on, the drawable set by the normal src
        // attribute stays.
        if (res != 0 && !PatternConfig.useSmallText) {
            setImageResource(res);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The flag is read live, so a change to PatternConfig.useSmallText takes effect at the
        // next measure pass. A size of 0 keeps the measured value.
        if (!PatternConfig.useSmallText) {
            int measuredWidth = width > 0 ? width : getMeasuredWidth();
            int measuredHeight = height > 0 ? height : getMeasuredHeight();
            setMeasuredDimension(measuredWidth, measuredHeight);
        }
    }
}
