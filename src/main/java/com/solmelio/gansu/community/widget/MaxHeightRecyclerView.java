/*
 * Caps a RecyclerView's height: while maxHeight is positive, onMeasure swaps the parent's height
 * spec for an AT_MOST spec of maxHeight pixels.
 */
package com.solmelio.gansu.community.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @desc 最大高度RecyclerView
 */
public class MaxHeightRecyclerView extends RecyclerView {
    //最大高度
    private int maxHeight = 400;
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            // Even an exact height from the parent is replaced, so an exact 600 px spec is
            // measured as at most 400.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
