/*
 * Grid layout manager that measures itself from its items so it can size to its content. onMeasure
 * measures each adapter item through measureChild, which fills the shared measuredSizes array, and
 * adds one cell size per row or column. A dimension given in EXACTLY mode keeps the parent's size.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * Holds the width and height, margins included, of the last measured item. When measureChild
     * skips an item, the previous values stay and are counted again.
     */
    private int[] measuredSizes = new int[2];
    // 获取item数量
    final RecyclerView.State state = new RecyclerView.State();

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Gets the view for the position from the recycler and measures it against the given specs,
     * counting the layout's padding as used space. It stores the size plus margins and then
     * recycles the view. Positions beyond the item count are skipped, and exceptions are only
     * printed.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec,
                              int[] measuredSizes) {
        if (position < getItemCount()){
            try {
                View view = recycler.getViewForPosition(position);
                if (view != null){
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
                    int widthUsed = getPaddingLeft() + getPaddingRight();
                    int heightUsed = getPaddingTop() + getPaddingBottom();
                    // 调用 getChildMeasureSpec()可以获取子View的宽高的 measure 参数，
                    // 包含了padding信息和LayoutParams,主要是将父View的Padding的值计算进去。
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, widthUsed,layoutParams.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, heightUsed, layoutParams.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    measuredSizes[0] = view.getMeasuredWidth() + layoutParams.leftMargin +layoutParams.rightMargin;
                    measuredSizes[1] = view.getMeasuredHeight() + layoutParams.bottomMargin + layoutParams.topMargin;
                    recycler.recycleView(view);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }


    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
                          int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int hightMode = View.MeasureSpec.getMode(heightSpec);

        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int itemCount = getItemCount();
        // 获得列数
        int spanCount = getSpanCount();
        int calWidth = 0;
        int calHeight = 0;
        // Every item is measured, but only the first of each span group adds to the stacking
        // direction. Vertical with spanCount 2 and 5 items sums the heights of items 0, 2 and 4,
        // and the width is item 0's width alone. Horizontal swaps these roles.
        for (int i = 0; i < itemCount; i++) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredSizes);
            if (getOrientation() == HORIZONTAL){
                if (i % spanCount == 0){
                    calWidth += measuredSizes[0];
                }
                if (i == 0){
                    calHeight = measuredSizes[1];
                }
            }else {
                if (i % spanCount == 0){
                    calHeight += measuredSizes[1];
                }
                if (i == 0){
                    calWidth = measuredSizes[0];
                }
            }
        }
        // 非EXACTLY时使用计算出的尺寸
        setMeasuredDimension(widthMode == View.MeasureSpec.EXACTLY ? widthSize : calWidth,
                hightMode == View.MeasureSpec.EXACTLY ? heightSize : calHeight);
    }

}
