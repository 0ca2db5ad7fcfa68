/*
 * Lays out a looping carousel on top of ViewPagerLayoutManager. Items shrink toward minScale and
 * fade toward edgeAlpha as they move away from the center, and their z value follows one of three
 * alignments. Settings come from CarouselLayoutManagerBuilder; every public constructor builds one
 * and funnels through the private constructor, which enables infinite scrolling and copies the
 * values. The runtime setters must be called outside layout and scroll, and each one skips work
 * when the value is unchanged.
 */
package com.solmelio.gansu.core.widget.carouse;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.core.widget.carouse.layoutmanager.ViewPagerLayoutManager;

public class CarouselLayoutManager extends ViewPagerLayoutManager {

    /**
     * The allowed zAlignment values; checkZAlignment rejects anything else.
     */
    public static final int LEFT_ON_TOP = 1;
    public static final int RIGHT_ON_TOP = 2;
    public static final int CENTER_ON_TOP = 3;
    /**
     * Added to itemSpace to form the interval between items.
     */
    private float firstItemOffset;
    /**
     * The scale of an item one itemSpace or more from the center; an item at the center has scale
     * 1.
     */
    private float minScale;
    /**
     * getScrollScale returns its reciprocal.
     */
    private float intervalRatio;
    private float centerAlpha;
    private float edgeAlpha;
    private int zAlignment;

    public CarouselLayoutManager(Context context, int firstItemOffset) {
        this(new CarouselLayoutManagerBuilder(context, firstItemOffset));
    }

    public static CarouselLayoutManagerBuilder createBuilder(Context context) {
        return new CarouselLayoutManagerBuilder(context);
    }

    private static void checkZAlignment(int z) {
        if (z != LEFT_ON_TOP && z != RIGHT_ON_TOP && z != CENTER_ON_TOP) {
            throw new IllegalArgumentException("zAlignment must be one of LEFT_ON_TOP, RIGHT_ON_TOP and CENTER_ON_TOP");
        }
    }

    /**
     * Interpolates linearly from centerAlpha at offset 0 to edgeAlpha at a distance of
     * visibleRange, and holds edgeAlpha beyond that. With centerAlpha 1, edgeAlpha 0.5 and
     * visibleRange 1000, an offset of -500 gives (0.5 - 1) / 1000 * 500 + 1 = 0.75. A visibleRange
     * of 0 returns edgeAlpha before any division is reached.
     */
    private float computeAlpha(float offset) {
        float absOffset = Math.abs(offset);
        float a = edgeAlpha;
        float b = centerAlpha;
        float x = visibleRange;
        return absOffset >= x ? edgeAlpha : (a - b) / x * absOffset + b;
    }

    /**
     * Scale falls linearly from 1 at no distance to minScale at itemSpace, and stays there further
     * out. With minScale 0.8 and itemSpace 400, a distance of 200 gives 1 - 0.2 * 0.5 = 0.9.
     */
    private float computeScale(float offset) {
        offset = Math.abs(offset - scrollOffset);
        if (offset > itemSpace) {
            offset = itemSpace;
        }
        return 1 - (1 - minScale) * (offset / itemSpace);
    }


    @Override
    protected float getItemInterval() {
        return firstItemOffset + itemSpace;
    }

    @Override
    protected void transformItem(View view, float position) {
        // computeScale subtracts scrollOffset again, so the scale depends only on the absolute
        // position; alpha uses position directly.
        float offset = scrollOffset + position;
        float scale = computeScale(offset);
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setAlpha(computeAlpha(position));
    }

    @Override
    protected float getItemZ(View itemView, float offset) {
        // Worked values: LEFT_ON_TOP maps offsets -360 and 360 to 12.5 and 2.5, so smaller offsets
        // get larger z. RIGHT_ON_TOP returns the negation of that. The default gives 5 at offset
        // 0, 0 at plus or minus 360, and negative values beyond.
        switch (zAlignment) {
            case LEFT_ON_TOP:
                return (540f - offset) / 72f;
            case RIGHT_ON_TOP:
                return (offset - 540f) / 72f;
            default:
                return (360f - Math.abs(offset)) / 72f;
        }
    }

    public float getFirstItemOffset() {
        return firstItemOffset;
    }

    public float getCenterAlpha() {
        return centerAlpha;
    }

    public float getEdgeAlpha() {
        return edgeAlpha;
    }

    public float getMinScale() {
        return minScale;
    }

    public float getIntervalRatio() {
        return intervalRatio;
    }

    public void setFirstItemOffset(float firstItemOffset) {
        // assertNotInLayoutOrScroll throws IllegalStateException when called during a layout or
        // scroll pass; every setter here starts with it.
        assertNotInLayoutOrScroll(null);
        if (this.firstItemOffset == firstItemOffset) {
            return;
        }
        this.firstItemOffset = firstItemOffset;
        // Changes to the offset and to minScale remove all child views, while the alpha and z
        // setters only request a layout.
        removeAllViews();
    }

    public void setCenterAlpha(float centerAlpha) {
        assertNotInLayoutOrScroll(null);
        // Only the upper bound is clamped here; a negative centerAlpha is kept as given.
        if (centerAlpha > 1) {
            centerAlpha = 1;
        }
        if (this.centerAlpha == centerAlpha) {
            return;
        }
        this.centerAlpha = centerAlpha;
        requestLayout();
    }

    public void setEdgeAlpha(float edgeAlpha) {
        assertNotInLayoutOrScroll(null);
        // Only the lower bound is clamped; values above 1 are kept.
        if (edgeAlpha < 0) {
            edgeAlpha = 0;
        }
        if (this.edgeAlpha == edgeAlpha) {
            return;
        }
        this.edgeAlpha = edgeAlpha;
        requestLayout();
    }

    public void setMinScale(float minScale) {
        assertNotInLayoutOrScroll(null);
        if (this.minScale == minScale) {
            return;
        }
        this.minScale = minScale;
        removeAllViews();
    }

    public void setIntervalRatio(float intervalRatio) {
        assertNotInLayoutOrScroll(null);
        if (this.intervalRatio == intervalRatio) {
            return;
        }
        // No relayout is requested; the new ratio is seen the next time getScrollScale is called.
        this.intervalRatio = intervalRatio;
    }

    public void setZAlignment(int zAlignment) {
        assertNotInLayoutOrScroll(null);
        checkZAlignment(zAlignment);
        if (this.zAlignment == zAlignment) {
            return;
        }
        this.zAlignment = zAlignment;
        requestLayout();
    }

    @Override
    protected float getScrollScale() {
        // A ratio of 0 would make 1 / intervalRatio infinite, so Float.MAX_VALUE is returned
        // instead; a ratio of 0.5 gives a scale of 2.
        if (intervalRatio == 0) {
            return Float.MAX_VALUE;
        }
        return 1 / intervalRatio;
    }

    public CarouselLayoutManager(Context context, int firstItemOffset, int orientation) {
        this(new CarouselLayoutManagerBuilder(context, firstItemOffset).setOrientation(orientation));
    }

    public CarouselLayoutManager(Context context, int firstItemOffset, int orientation, boolean reverseLayout) {
        this(new CarouselLayoutManagerBuilder(context, firstItemOffset).setOrientation(orientation).setReverseLayout(reverseLayout));
    }

    public static class CarouselLayoutManagerBuilder {

        private static final float DEFAULT_MIN_SCALE = 0.8f;
        private static final float DEFAULT_INTERVAL_RATIO = 1f;
        private Context context;
        private float firstItemOffset;
        private int orientation;
        private float minScale;
        private float intervalRatio;
        private float centerAlpha;
        private float edgeAlpha;
        private boolean reverseLayout;
        private int maxVisibleItems;
        private int layoutDirection;
        private int zAlignment;

        private static float DEFAULT_CENTER_ALPHA = 1f;
        private static float DEFAULT_EDGE_ALPHA = 1f;

        public CarouselLayoutManagerBuilder(Context context) {
            this(context, 0);
        }

        public CarouselLayoutManager build() {
            return new CarouselLayoutManager(this);
        }

        @Deprecated
        public CarouselLayoutManagerBuilder setMaxVisibleItems(int maxVisibleItems) {
            this.maxVisibleItems = maxVisibleItems;
            return this;
        }

        public CarouselLayoutManagerBuilder setFirstItemOffset(float firstItemOffset) {
            this.firstItemOffset = firstItemOffset;
            return this;
        }

        public CarouselLayoutManagerBuilder setCenterAlpha(float centerAlpha) {
            // This is the same clamp as the manager's setter, so values above 1 become 1.
            this.centerAlpha = centerAlpha > 1 ? 1 : centerAlpha;
            return this;
        }

        public CarouselLayoutManagerBuilder setLayoutDirection(int layoutDirection) {
            this.layoutDirection = layoutDirection;
            return this;
        }

        public CarouselLayoutManagerBuilder setEdgeAlpha(float edgeAlpha) {
            this.edgeAlpha = edgeAlpha < 0 ? 0 : edgeAlpha;
            return this;
        }

        public CarouselLayoutManagerBuilder setMinScale(float minScale) {
            this.minScale = minScale;
            return this;
        }

        public CarouselLayoutManagerBuilder setIntervalRatio(float intervalRatio) {
            this.intervalRatio = intervalRatio;
            return this;
        }


        public CarouselLayoutManagerBuilder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }


        public CarouselLayoutManagerBuilder setReverseLayout(boolean reverseLayout) {
            this.reverseLayout = reverseLayout;
            return this;
        }

        public CarouselLayoutManagerBuilder setZAlignment(int zAlignment) {
            // Validates before storing, so an invalid alignment throws IllegalArgumentException
            // and leaves the builder unchanged.
            checkZAlignment(zAlignment);
            this.zAlignment = zAlignment;
            return this;
        }

        /**
         * Builder defaults: horizontal, not reversed, minScale 0.8, interval ratio 1, both alphas
         * 1, no visible-item limit, layout direction -1 and CENTER_ON_TOP.
         */
        public CarouselLayoutManagerBuilder(Context context, int firstItemOffset) {
            this.firstItemOffset = firstItemOffset;
            this.context = context;
            orientation = RecyclerView.HORIZONTAL;
            minScale = DEFAULT_MIN_SCALE;
            intervalRatio = DEFAULT_INTERVAL_RATIO;
            centerAlpha = DEFAULT_CENTER_ALPHA;
            edgeAlpha = DEFAULT_EDGE_ALPHA;
            reverseLayout = false;
            maxVisibleItems = Integer.MAX_VALUE;
            layoutDirection = -1;
            zAlignment = CENTER_ON_TOP;
        }
    }

    public CarouselLayoutManager(CarouselLayoutManagerBuilder builder) {
        this(builder.context, builder.firstItemOffset, builder.minScale, builder.centerAlpha, builder.edgeAlpha, builder.orientation, builder.intervalRatio, builder.layoutDirection, builder.maxVisibleItems, builder.reverseLayout, builder.zAlignment);
    }

    /**
     * Base-class settings are applied through its setters before this class's fields are copied.
     * The copies bypass the public setters, so no clamping, validation or layout request happens
     * here; the builder's setters are the only checks on these values.
     */
    private CarouselLayoutManager(Context context, float firstItemOffset, float minScale, float centerAlpha, float edgeAlpha, int orientation, float intervalRatio, int layoutDirection, int maxVisibleItems, boolean reverseLayout, int zAlignment) {
        super(context, orientation, reverseLayout);
        setInfinite(true);//循环滚动
        setMaxVisibleItems(maxVisibleItems);
        setLayoutDirection(layoutDirection);
        this.firstItemOffset = firstItemOffset;
        this.minScale = minScale;
        this.intervalRatio = intervalRatio;
        this.centerAlpha = centerAlpha;
        this.edgeAlpha = edgeAlpha;
        this.zAlignment = zAlignment;
    }
}
