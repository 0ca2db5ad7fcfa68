/*
 * Gives every grid item a bottom gap and a left gap of `spacing` pixels, dropping the left gap
 * where a row of three starts.
 */
package com.solmelio.gansu.news.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ColumnItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public ColumnItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = outRect.bottom = spacing;
        // 每一列的第一个不设置间隔
        final int column = parent.getChildLayoutPosition(view) % 3;
        // Position 6 gives 6 % 3 = 0, so its left gap is cleared; position 7 gives 1 and keeps it.
        if(column==0){
            outRect.left=0;
        }
    }
}
