/*
 * Gives items in a horizontal RecyclerView half the spacing on each side of inner gaps and
 * edgeSpacing on the outer side of the first and last items. Both values are given in dp and
 * converted to pixels in the constructor. With the two-argument constructor, edgeSpacing stays 0.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 的 ItemDecoration
 **/

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int edgeSpacing;//RecyclerView 布局的padding值
    private int spacing;//IItem 之间的间距

    public SpaceItemDecoration(int space, Context context) {
        this.spacing = dpToPx(space, context);
    }

    public SpaceItemDecoration(int space, Context context, int edgeSpacing) {
        this.spacing = dpToPx(space, context);
        this.edgeSpacing = dpToPx(edgeSpacing, context);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view); // item 位置
        int itemCount = parent.getAdapter().getItemCount(); // item 数量

        // At density 2 with spacing 10dp (20px) and edgeSpacing 8dp (16px), the first item gets
        // 16/10, the last 10/16 and middle items 10/10. Two neighbours therefore add up to 20px. A
        // single item takes the first branch, so its right side gets spacing/2 rather than
        // edgeSpacing.
        if (position == 0) { // 第一个的情况
            // Math.max turns a negative edge spacing into 0.
            outRect.left = Math.max(edgeSpacing, 0);
            outRect.right = spacing / 2;
        } else if (position == itemCount - 1) { // 最后一个的情况
            outRect.left = spacing / 2;
            outRect.right = Math.max(edgeSpacing, 0);
        } else {
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 5dp at density 2.75 gives 13.75
     * + 0.5 = 14.25, which becomes 14.
     */
    public int dpToPx(float dp, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
