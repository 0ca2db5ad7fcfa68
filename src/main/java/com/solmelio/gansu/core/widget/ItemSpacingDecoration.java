/*
 * Puts a fixed gap to the right of every item in a horizontal RecyclerView except the last, so
 * gaps appear only between items. The dp value passed to the constructor is converted to pixels
 * once and reused for every item.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.media.utils.AndroidUtil;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public ItemSpacingDecoration(Context context, int spacing) {
        // The Context argument is not used here; the dp-to-pixel conversion goes through
        // AndroidUtil.dp2px.
        this.spacing = AndroidUtil.dp2px(spacing);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childCount = parent.getAdapter().getItemCount();
        int position = parent.getChildAdapterPosition(view);
        // With three items, positions 0 and 1 get the right gap and position 2 gets none.
        if (position < childCount - 1) {
            outRect.set(0, 0, spacing, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
