/*
 * Hides the difference between horizontal and vertical layout behind one set of measurements.
 * Layout code can then ask for start, end, size, padding and measure mode along the scrolling
 * axis, and size along the cross axis, without branching on orientation. createHelper picks one of
 * two anonymous subclasses, and each maps every abstract query onto the matching width/left/right
 * or height/top/bottom calls of the wrapped RecyclerView.LayoutManager. An instance also keeps a
 * remembered space for recordSpace and getTotalSpaceChange, plus one Rect reused by the
 * transformed-bounds queries.
 */
package com.solmelio.gansu.core.widget.carouse.layoutmanager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PagerOrientationHelper {

    /**
     * HORIZONTAL and VERTICAL are the only values createHelper accepts; any other orientation
     * throws.
     */
    public static final int HORIZONTAL = 0;

    public static final int VERTICAL = 1;

    /**
     * Marker meaning no space has been recorded yet; Integer.MIN_VALUE lies far below any real
     * size.
     */
    private static final int INVALID_OFFSET = Integer.MIN_VALUE;

    /**
     * Set by recordSpace. It stays at INVALID_OFFSET until the first call, which makes
     * getTotalSpaceChange report 0.
     */
    private int savedSpace = INVALID_OFFSET;

    /**
     * Scratch rectangle filled by getTransformedBoundingBox. Each getTransformedStart or
     * getTransformedEnd call overwrites the previous result.
     */
    final Rect boundingBox = new Rect();

    /**
     * Private, so instances come only from the factory methods below.
     */
    private PagerOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    protected final RecyclerView.LayoutManager layoutManager;

    /**
     * End edge along the scrolling axis: the decorated right or bottom plus the trailing margin.
     */
    public abstract int getDecoratedEnd(View child);

    /**
     * Child size along the scrolling axis, with decoration insets and both margins included.
     */
    public abstract int getMeasurementWithMargins(View child);

    /**
     * Child size along the cross axis, with decoration insets and both margins included.
     */
    public abstract int getOtherMeasurementWithMargins(View child);

    /**
     * Start edge along the scrolling axis: the decorated left or top minus the leading margin.
     */
    public abstract int getDecoratedStartWithMargin(View child);

    /**
     * Full width or height of the layout manager, padding included.
     */
    public abstract int getTotalSpace();

    /**
     * Coordinate where content must stop: total size minus end padding.
     */
    public abstract int getEndAfterPadding();

    public abstract int getEndPadding();

    /**
     * MeasureSpec mode of the scrolling dimension; getOtherMode gives the mode of the cross
     * dimension.
     */
    public abstract int getMode();

    public abstract int getOtherMode();

    /**
     * Coordinate where content starts: the left or top padding.
     */
    public abstract int getStartAfterPadding();

    /**
     * Returns the space in the dimension being laid out, excluding padding.
     */
    public abstract int getSpaceWithoutPadding();

    /**
     * Returns the space in the other dimension (e.g., height for horizontal scrolling), excluding padding.
     */
    public abstract int getOtherSpaceWithoutPadding();

    /**
     * Returns the end of the view including its decorations and translations.
     */
    public abstract int getTransformedEnd(View view);

    /**
     * Returns the start of the view including its decorations and translations.
     */
    public abstract int getTransformedStart(View view);

    /**
     * Returns the space change for the current layout pass in the dimension being laid out(
     * i.e., see {@link #getSpaceWithoutPadding()}).
     */
    public int getTotalSpaceChange() {
        // Example: with 1000 recorded and 1080 now available, the result is 80. Before any
        // recordSpace the result is 0, rather than a size minus Integer.MIN_VALUE, which would
        // overflow int.
        return INVALID_OFFSET == savedSpace ? 0 : getSpaceWithoutPadding() - savedSpace;
    }

    /**
     * Records the dimension being laid out to {@link #savedSpace} (i.e., see {@link
     * #getSpaceWithoutPadding()}).
     */
    public void recordSpace() {
        // A later getTotalSpaceChange measures against the value captured here.
        savedSpace = getSpaceWithoutPadding();
    }

    /**
     * Creates an OrientationHelper for the provided LayoutManager.
     *
     * @param layoutManager The LayoutManager to attach to.
     * @param orientation   The orientation which we want to operate on.
     * @return A new OrientationHelper
     */
    public static PagerOrientationHelper createHelper(RecyclerView.LayoutManager layoutManager,
                                                      int orientation) {
        // The switch has no default, so any value other than the two constants falls through to
        // the exception.
        switch (orientation) {
            case HORIZONTAL:
                return createHorizontalHelper(layoutManager);
            case VERTICAL:
                return createVerticalHelper(layoutManager);
        }
        throw new IllegalArgumentException("invalid orientation");
    }

    /**
     * Creates a horizontal OrientationHelper for the provided LayoutManager.
     *
     * @param layoutManager The LayoutManager to attach to.
     * @return A new OrientationHelper
     */
    public static PagerOrientationHelper createHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        // Horizontal mapping. The scrolling axis is x, using widths, left/right edges and
        // left/right padding; the cross axis is height.
        return new PagerOrientationHelper(layoutManager) {
            @Override
            public int getDecoratedEnd(View view) {
                // The cast expects children to carry RecyclerView.LayoutParams. Margins are added
                // from the params because decorated bounds include decoration insets but not
                // margins.
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        view.getLayoutParams();
                return layoutManager.getDecoratedRight(view) + params.rightMargin;
            }

            @Override
            public int getDecoratedStartWithMargin(View view) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        view.getLayoutParams();
                return layoutManager.getDecoratedLeft(view) - params.leftMargin;
            }

            @Override
            public int getTransformedEnd(View view) {
                // Passing true includes decoration insets. The box also reflects the view's
                // transform, such as scale or rotation, so this edge can differ from
                // getDecoratedEnd.
                layoutManager.getTransformedBoundingBox(view, true, boundingBox);
                return boundingBox.right;
            }

            @Override
            public int getTransformedStart(View view) {
                layoutManager.getTransformedBoundingBox(view, true, boundingBox);
                return boundingBox.left;
            }

            @Override
            public int getMeasurementWithMargins(View view) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        view.getLayoutParams();
                return layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin
                        + params.rightMargin;
            }

            @Override
            public int getOtherMeasurementWithMargins(View view) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        view.getLayoutParams();
                return layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin
                        + params.bottomMargin;
            }

            @Override
            public int getStartAfterPadding() {
                return layoutManager.getPaddingLeft();
            }

            @Override
            public int getEndAfterPadding() {
                // Example: width 1080 with right padding 40 gives 1040.
                return layoutManager.getWidth() - layoutManager.getPaddingRight();
            }

            @Override
            public int getTotalSpace() {
                return layoutManager.getWidth();
            }

            @Override
            public int getMode() {
                return layoutManager.getWidthMode();
            }

            @Override
            public int getOtherMode() {
                return layoutManager.getHeightMode();
            }

            @Override
            public int getEndPadding() {
                return layoutManager.getPaddingRight();
            }

            @Override
            public int getSpaceWithoutPadding() {
                // Example: width 1080 with left and right padding of 40 each gives 1000.
                return layoutManager.getWidth() - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight();
            }

            @Override
            public int getOtherSpaceWithoutPadding() {
                // Cross-axis space: height minus top and bottom padding.
                return layoutManager.getHeight() - layoutManager.getPaddingTop() -
                        layoutManager.getPaddingBottom();
            }

        };
    }

    /**
     * Creates a vertical OrientationHelper for the provided LayoutManager.
     *
     * @param layoutManager The LayoutManager to attach to.
     * @return A new OrientationHelper
     */
    public static PagerOrientationHelper createVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        // Vertical mapping. The same queries run along y, using heights, top/bottom edges and
        // top/bottom padding; the cross axis is width.
        return new PagerOrientationHelper(layoutManager) {
            @Override
            public int getDecoratedEnd(View view) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        view.getLayoutParams();
                // Bottom edge of the decorated child plus its bottom margin.
                return layoutManager.getDecoratedBottom(view) + params.bottomMargin;
            }

            @Override
            public int getDecoratedStartWithMargin(View view) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        view.getLayoutParams();
                return layoutManager.getDecoratedTop(view) - params.topMargin;
            }

            @Override
            public int getTotalSpace() {
                return layoutManager.getHeight();
            }

            @Override
            public int getTransformedEnd(View view) {
                layoutManager.getTransformedBoundingBox(view, true, boundingBox);
                // Bottom of the transformed box, decoration insets included.
                return boundingBox.bottom;
            }

            @Override
            public int getTransformedStart(View view) {
                layoutManager.getTransformedBoundingBox(view, true, boundingBox);
                return boundingBox.top;
            }

            @Override
            public int getMeasurementWithMargins(View view) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        view.getLayoutParams();
                return layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin
                        + params.bottomMargin;
            }

            @Override
            public int getOtherMeasurementWithMargins(View view) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        view.getLayoutParams();
                return layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin
                        + params.rightMargin;
            }

            @Override
            public int getStartAfterPadding() {
                return layoutManager.getPaddingTop();
            }

            @Override
            public int getEndAfterPadding() {
                return layoutManager.getHeight() - layoutManager.getPaddingBottom();
            }

            @Override
            public int getEndPadding() {
                return layoutManager.getPaddingBottom();
            }

            @Override
            public int getMode() {
                return layoutManager.getHeightMode();
            }

            @Override
            public int getOtherMode() {
                return layoutManager.getWidthMode();
            }

            @Override
            public int getSpaceWithoutPadding() {
                // Example: height 1920 with top and bottom padding of 20 each gives 1880.
                return layoutManager.getHeight() - layoutManager.getPaddingTop() -
                        layoutManager.getPaddingBottom();
            }

            @Override
            public int getOtherSpaceWithoutPadding() {
                return layoutManager.getWidth() - layoutManager.getPaddingLeft() -
                        layoutManager.getPaddingRight();
            }
        };
    }


}
