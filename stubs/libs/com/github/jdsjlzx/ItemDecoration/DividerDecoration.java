// Stand-in for LRecyclerView (com.github.jdsjlzx), not served by any registry: a horizontal divider
// line under each item of a vertical list, skipping the header/footer rows of a LRecyclerViewAdapter.
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final int leftPadding;
    private final int rightPadding;
    private final Paint paint;

    private DividerDecoration(int height, int leftPadding, int rightPadding, int color) {
        this.height = height;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        this.paint = new Paint();
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.FILL);
    }

    public int getHeight() {
        return height;
    }

    private boolean skip(RecyclerView parent, int position) {
        if (position == RecyclerView.NO_POSITION) {
            return true;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof LRecyclerViewAdapter) {
            LRecyclerViewAdapter wrapper = (LRecyclerViewAdapter) adapter;
            return wrapper.isRefreshHeader(position) || wrapper.isHeader(position) || wrapper.isFooter(position);
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (skip(parent, position)) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, height);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + leftPadding;
        int right = parent.getWidth() - parent.getPaddingRight() - rightPadding;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (skip(parent, parent.getChildAdapterPosition(child))) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + height, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int height;
        private int leftPadding;
        private int rightPadding;
        private int color = 0xFFE5E5E5;

        public Builder(Context context) {
            this.context = context;
        }

        /** Divider height from a dimension resource. */
        public Builder setHeight(int resource) {
            this.height = context.getResources().getDimensionPixelSize(resource);
            return this;
        }

        public Builder setHeight(float pixels) {
            this.height = (int) pixels;
            return this;
        }

        /** Left and right padding from a dimension resource. */
        public Builder setPadding(int resource) {
            int p = context.getResources().getDimensionPixelSize(resource);
            this.leftPadding = p;
            this.rightPadding = p;
            return this;
        }

        public Builder setPadding(float pixels) {
            this.leftPadding = (int) pixels;
            this.rightPadding = (int) pixels;
            return this;
        }

        public Builder setLeftPadding(int resource) {
            this.leftPadding = context.getResources().getDimensionPixelSize(resource);
            return this;
        }

        public Builder setRightPadding(int resource) {
            this.rightPadding = context.getResources().getDimensionPixelSize(resource);
            return this;
        }

        public Builder setColorResource(int resource) {
            this.color = ContextCompat.getColor(context, resource);
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(height, leftPadding, rightPadding, color);
        }
    }
}
