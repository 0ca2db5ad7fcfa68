/*
 * Adds horizontal gaps between RecyclerView items: every item gets the spacing on its right, and
 * every item except position 0 also gets it on its left.
 */
package com.solmelio.gansu.community.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpaceItemDecoration(int spacing){
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = spacing;

        if (parent.getChildPosition(view) != 0)
            outRect.left = spacing;
    }
}
