/*
 * Lays out picture cells from a NineGridAdapter. setAdapter rebuilds the cells, picks the column
 * and row counts and starts each image load; onMeasure sizes the cells from the width; onLayout
 * places them row by row. The counts and cell size pass between these three steps through fields.
 * With no adapter or no pictures the view is set to GONE.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solmelio.gansu.dao.model.response.shot.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to nine pictures in a grid: one picture fills the width at singleImageRatio (width/height),
 * four go in two columns, otherwise three columns. A tap hands the tapped index and the whole list
 * to the adapter's onBindImages. In detailed mode all pictures are shown, otherwise at most nine.
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_COUNT = 9;

    private NineGridAdapter adapter;
    private final List<ImageView> imageViews = new ArrayList<>();
    /**
     * Gap between cells in both directions, 3dp in pixels, for example 9px at density 3.
     */
    private final int spacing;
    private float singleImageRatio = 1f;
    private boolean detailed;
    private boolean rounded;
    private int columns = 3;
    private int rows;
    private int cellSize;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (3 * getResources().getDisplayMetrics().density);
    }

    public void setSingleImageRatio(float singleImageRatio) {
        this.singleImageRatio = singleImageRatio <= 0 ? 1f : singleImageRatio;
        requestLayout();
    }

    /**
     * Read only inside setAdapter, so this and setRounded must be called before it to take effect.
     */
    public void setDetailed(boolean detailed) {
        this.detailed = detailed;
    }

    public void setRounded(boolean rounded) {
        this.rounded = rounded;
    }

    public NineGridAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(NineGridAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        imageViews.clear();
        List<ImageInfo> infos = adapter == null ? null : adapter.getImageInfos();
        if (infos == null || infos.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // For example 4 pictures give 2 columns and 2 rows, 5 give 3 columns and (5 + 2) / 3 = 2
        // rows, and 12 in detailed mode give 3 columns and 4 rows.
        int count = detailed ? infos.size() : Math.min(infos.size(), MAX_COUNT);
        columns = count == 1 ? 1 : (count == 4 ? 2 : 3);
        rows = (count + columns - 1) / columns;
        NineGridImageLoader loader = new NineGridImageLoader(rounded);
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = adapter.createImageView(getContext());
            // The listener looks up the adapter when the tap happens and passes its full list, so
            // the index points into the complete list even when only nine cells are shown.
            imageView.setOnClickListener(v -> {
                if (this.adapter != null) {
                    this.adapter.onBindImages(getContext(), NineGridView.this, index, this.adapter.getImageInfos());
                }
            });
            ImageInfo info = infos.get(i);
            String url = info.getPath_s() != null && !info.getPath_s().isEmpty() ? info.getPath_s() : info.getPath();
            loader.displayImage(getContext(), imageView, url);
            imageViews.add(imageView);
            addView(imageView);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = 0;
        if (!imageViews.isEmpty() && width > 0) {
            if (imageViews.size() == 1) {
                cellSize = width;
                // A single picture is as wide as the content area. For example width 900 with
                // ratio 1.5 gives height 600.
                height = (int) (width / singleImageRatio);
                imageViews.get(0).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            } else {
                // Cells are always a third of the width, also in the two-column layout for four
                // pictures. For example width 300 and spacing 9 give (300 - 18) / 3 = 94 and, with
                // two rows, height 94 * 2 + 9 = 197.
                cellSize = (width - spacing * (3 - 1)) / 3;
                height = cellSize * rows + spacing * (rows - 1);
                for (ImageView iv : imageViews) {
                    iv.measure(MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY));
                }
            }
        }
        // The width is the spec size whatever its mode, and with no cells the height is only the
        // vertical padding.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = imageViews.size();
        for (int i = 0; i < count; i++) {
            View child = imageViews.get(i);
            int row = i / columns;
            int column = i % columns;
            // For example with 2 columns, index 3 lands at row 1, column 1, so with the cell size
            // above left = padding + 94 + 9.
            int left = getPaddingLeft() + column * (cellSize + spacing);
            int top = getPaddingTop() + row * (cellSize + spacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    /**
     * Loads a picture into a cell.
     */
    public interface NineGridImageEngine {
        void displayImage(Context context, ImageView imageView, String url);

        Bitmap getBitmap(String url);
    }
}
