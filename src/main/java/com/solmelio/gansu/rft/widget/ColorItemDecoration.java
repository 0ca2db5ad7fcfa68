/*
 * Gives each item a gap of spacing pixels on its right and bottom, and paints those gaps in one
 * colour. getItemOffsets reserves the space. onDrawOver then fills a strip below and a strip to
 * the right of every attached child, after the children themselves are drawn. Both strips use a
 * Paint whose colour is set in the constructor.
 */
package com.solmelio.gansu.rft.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ColorItemDecoration extends RecyclerView.ItemDecoration {

    @ColorInt
    int color;
    /**
     * Used as a raw pixel count for both offsets and drawing; the constructor stores the spacingDp
     * argument unchanged.
     */
    int spacing;

    public ColorItemDecoration(@ColorInt int color,int spacingDp){
        this.color = color;
        this.spacing = spacingDp;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        parent.getAdapter();
        outRect.set(0,0,spacing,spacing);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    /**
     * Field initialisers run before the constructor body, so the setColor call in the constructor
     * acts on this Paint.
     */
    private final Paint paint = new Paint();

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int childCount = parent.getChildCount();
        for(int i=0;i<childCount;i++){
            View child = parent.getChildAt(i);
            int t = child.getTop();
            int b = child.getBottom();
            int l = child.getLeft();
            int r = child.getRight();


            c.save();
            // The bottom strip spans the child's width and the right strip spans its height, so
            // the square below and to the right of each child is not painted.
            c.drawRect(l,b,r,b+spacing,paint);
            c.drawRect(r,t,r+spacing,b,paint);
            c.restore();
        }

    }
}
