package com.solmelio.gansu.news.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * Only sets item offsets; nothing in this class draws. Every position asked about must belong to
 * an adapter of type LRecyclerViewAdapter.
 */
public class SizeTransform extends RecyclerView.ItemDecoration{

   private int spacing;//间隔
   private int edgeSpacing;
   private Paint paint;

    /**
     * spacing is the horizontal gap and edgeSpacing the vertical one, both in pixels. The color is
     * stored on paint.
     */
    public SizeTransform(int spacing,int edgeSpacing,int color) {
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
        paint = new Paint();
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        // The adapter is cast to LRecyclerViewAdapter unchecked, so any other adapter type throws ClassCastException
        // here.
        LRecyclerViewAdapter wrappedAdapter = (LRecyclerViewAdapter) parent.getAdapter();
        // Positions for which isHeader, isFooter or isRefreshHeader returns true get no offset at all, whatever the layout
        // manager.
        if(wrappedAdapter.isHeader(itemPosition)||wrappedAdapter.isFooter(itemPosition)||wrappedAdapter.isRefreshHeader(itemPosition)){
            outRect.set(0, 0, 0, 0);
        }else  if( parent.getLayoutManager() instanceof GridLayoutManager){
            // Grid items get edgeSpacing on top and nothing below. With spacing 20, a last-column
            // item gets left 10 and right 20, and any other item gets left 20 and right 10. Odd
            // spacing truncates: 15 gives 7.
            if (isLastColumn(parent, itemPosition, spanCount)) {
                outRect.set(spacing/2, edgeSpacing, spacing, 0);
            }else{
                outRect.set(spacing, edgeSpacing, spacing/2, 0);
            }
        }else{
            // A StaggeredGridLayoutManager is not a GridLayoutManager, so it lands here with
            // linear lists. Example: 12 items and getHeaderViews() of size 1 give 12 - 2 - 1 = 9, so only
            // position 9 loses its bottom gap.
            childCount-=2;
            if(itemPosition == childCount-wrappedAdapter.getHeaderViews().size()){
                outRect.set(0, 0, 0, 0);
            }else{
                outRect.set(0, 0, 0, edgeSpacing);
            }
        }
    }

    /**
     * Returns -1 for managers other than the two grid types. The column and row checks only divide
     * by spanCount inside their GridLayoutManager branch, so -1 is never a divisor.
     */
    private int getSpanCount(RecyclerView parent){
        RecyclerView.LayoutManager mLayoutManager = parent.getLayoutManager();
        if (mLayoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) mLayoutManager).getSpanCount();
        } else if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) mLayoutManager).getSpanCount();
        }
        return -1;
    }
    /**
     * 在第一列
     *
     * @param parent        列表
     * @param pos           索引
     * @param spanCount     网格布局的列数
     * @return 是否在第一列
     */
    private boolean isFirstColumn(RecyclerView parent, int pos, int spanCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        LRecyclerViewAdapter wrappedAdapter = (LRecyclerViewAdapter) parent.getAdapter();
        if (layoutManager instanceof GridLayoutManager) {
            // Position is shifted by the size of getHeaderViews() first. With spanCount 3 and getHeaderViews() of size 1,
            // position 2 gives 1 % 3 = 1 and counts as first column. Positions below that size
            // give a negative remainder and never match.
            if ((pos - wrappedAdapter.getHeaderViews().size()) % spanCount == 1) {
                // 如果是第一列，则不需要绘制左边
                return true;
            }
        }
        return false;
    }


    /**
     * 是否在最后一列
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        LRecyclerViewAdapter wrappedAdapter = (LRecyclerViewAdapter) parent.getAdapter();
        if (layoutManager instanceof GridLayoutManager) {
            // With spanCount 3 and getHeaderViews() of size 1, position 4 gives 3 % 3 = 0 and counts as last;
            // position 3 gives 2 and does not.
            if ((pos - wrappedAdapter.getHeaderViews().size()) % spanCount == 0) {
                // 如果是最后一列，则不需要绘制右边
                return true;
            }
        }
        return false;
    }


    /**
     * 判断是否是最后一行
     */
    private boolean isLastRow(RecyclerView parent, int pos, int span,int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        LRecyclerViewAdapter wrappedAdapter = (LRecyclerViewAdapter) parent.getAdapter();
        if (layoutManager instanceof GridLayoutManager) {
            // Rounds the count down to a whole number of rows. With 10 items and span 3 this gives
            // 9, so a shifted position of 9 (9 + 1 > 9) is in the last row.
            childCount = childCount - childCount % span;
            if ((pos-wrappedAdapter.getHeaderViews().size() + 1) > childCount) {
                // 如果是最后一行，则不需要绘制底部
                return true;
            }
        }
        return false;
    }

    /**
     * Defaults are zero spacing on both axes and a black color.
     */
    public static class Builder {

        private int color;
        private int spacing;
        private int edgeSpacing;
        private Resources resources;
        private Context context;

        /**
         * The context resolves color resources and its Resources resolve dimensions, so both
         * follow that context's configuration.
         */
        public Builder(Context context) {
            this.context = context;
            resources = context.getResources();
            spacing = 0;
            edgeSpacing = 0;
            color = Color.BLACK;
        }


        /**
         * 创建新的 SizeTransform
         */
        public SizeTransform build(){
            return new SizeTransform(spacing,edgeSpacing,color);
        }

        /**
         * 设置颜色.
         */
        public Builder setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        /**
         * 设置颜色.
         */
        public Builder setColorRes(@ColorRes int colorRes) {
            setColor(ContextCompat.getColor(context, colorRes));
            return this;
        }

        /**
         * 设置左右间隔.
         */
        public Builder setSpacing(float space){
            // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so this only
            // truncates the float. For example, 12.7 becomes 12 pixels.
            this.spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, space, resources.getDisplayMetrics());
            return this;
        }

        /**
         * 设置左右间隔.
         */
        public Builder setSpacingRes(@DimenRes int spaceRes){
            // getDimensionPixelSize rounds to whole pixels, and a non-zero dimension never comes
            // out as 0.
            this.spacing = resources.getDimensionPixelSize(spaceRes);
            return this;
        }

        /**
         * 设置上下间隔.
         */
        public Builder setEdgeSpacing(float space) {
            this.edgeSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, space, resources.getDisplayMetrics());
            return this;
        }

        /**
         * 设置上下间隔.
         */
        public Builder setEdgeSpacingRes(@DimenRes int spaceRes) {
            this.edgeSpacing = resources.getDimensionPixelSize(spaceRes);
            return this;
        }
    }
}
