/*
 * Gives each item in a horizontal RecyclerView left and right gaps based on its adapter position,
 * with the first and last items getting mirror-image gaps. onDraw and onDrawOver only call the
 * base class and paint nothing, so all spacing comes from getItemOffsets.
 */
package com.solmelio.gansu.core.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int right;

    public HorizontalSpaceItemDecoration(int left, int right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final RecyclerView.Adapter adapter = parent.getAdapter();
        // Despite its name, margin holds the adapter position, not a size. For a view being
        // removed it can be RecyclerView.NO_POSITION (-1), which falls through to the middle
        // branch.
        final int margin = parent.getChildAdapterPosition(view);
        final int lastMargin = adapter.getItemCount() - 1;
        // With left=16, right=8 and five items, position 0 gets 16/8, position 4 gets 8/16 and
        // positions 1 to 3 get 8/8. A single item matches position 0 first, so it gets left/right
        // and never the mirrored pair.
        if (margin == 0) {
            outRect.set(left, 0, right, 0);
        } else if (margin == lastMargin) {
            outRect.set(right, 0, left, 0);
        } else {
            outRect.set(right, 0, right, 0);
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
