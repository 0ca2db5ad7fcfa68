/*
 * Sets horizontal gaps for a row of items. The first and last items get edgeSpacing on their outer
 * side, and every side that faces another item gets itemSpacing. Only the left and right offsets
 * are ever set; top and bottom stay zero.
 */
package com.solmelio.gansu.rft.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EdgeSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int edgeSpacing;
    private final int itemSpacing;

    public EdgeSpacingItemDecoration(int edgeSpacing, int itemSpacing) {
        this.edgeSpacing = edgeSpacing;
        this.itemSpacing = itemSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int adapterPosition = parent.getChildAdapterPosition(view);
        int itemCount = adapter.getItemCount();
        // Every side starts at zero, so top and bottom stay zero and each case below only sets
        // left and right.
        outRect.set(0, 0, 0, 0);
        // Example with 3 items, edgeSpacing 16 and itemSpacing 8: position 0 gets 16 left and 8
        // right, position 1 gets 8 on both sides, and position 2 gets 8 left and 16 right.
        if (adapterPosition == 0){
            outRect.left  =edgeSpacing;
            outRect.right = itemSpacing;
        }
        // This runs after the first-item case, so with a single item it keeps edgeSpacing on the
        // left and sets edgeSpacing on the right.
        if (adapterPosition == itemCount-1){
            outRect.left = adapterPosition == 0 ? edgeSpacing : itemSpacing;
            outRect.right = edgeSpacing;
        }
        if (adapterPosition != 0  && adapterPosition != itemCount -1){
            outRect.left = itemSpacing;
            outRect.right = itemSpacing;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }
}
