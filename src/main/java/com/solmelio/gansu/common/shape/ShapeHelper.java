/*
 * initAttrs reads XML attributes into radii, stroke and flags and creates the rect, path, region
 * and paint, so it must run before the other methods. onSizeChanged records the view bounds, and
 * refreshShape rebuilds clipPath and areaRegion inside the padding. drawShape then paints the
 * stroke and erases everything outside clipPath. onDrawableStateChanged pushes a state-dependent
 * stroke colour back to the view through RoundedShape.
 */
package com.solmelio.gansu.common.shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.solmelio.gansu.common.R;

/**
 * Shape state of a {@link RoundedShape} view: corner radii, circle mode, stroke, checked state,
 * and the clip path and touch region made from them.
 * Attributes (styleable ShapeHelper): shape_round_as_circle, shape_clip_background,
 * shape_round_corner and the four shape_round_corner_* corners, shape_stroke_width,
 * shape_stroke_color.
 */
public class ShapeHelper {

    /** x,y radius pairs clockwise from top-left. */
    public float[] radii = new float[8];
    /**
     * Rebuilt in place by refreshShape; drawShape uses it both for the stroke and for the cut-out.
     */
    public Path clipPath;
    public Paint paint;
    public boolean roundAsCircle;
    public int defaultStrokeColor;
    public int strokeColor;
    public ColorStateList strokeColorStateList;
    public int strokeWidth;
    public boolean clipBackground;
    /**
     * The pixels inside the shape; refreshShape falls back to the whole view rectangle when the
     * shape covers nothing.
     */
    public Region areaRegion;
    /**
     * Holds the view bounds, 0,0 to width,height, as set by onSizeChanged.
     */
    public RectF layer;
    public boolean checked;
    public OnCheckedChangeListener onCheckedChangeListener;

    public void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShapeHelper);
        roundAsCircle = ta.getBoolean(R.styleable.ShapeHelper_shape_round_as_circle, false);
        strokeColorStateList = ta.getColorStateList(R.styleable.ShapeHelper_shape_stroke_color);
        // Without a stroke colour attribute the stroke is white. defaultStrokeColor is the colour
        // used when no state in the list matches.
        if (strokeColorStateList != null) {
            strokeColor = strokeColorStateList.getDefaultColor();
            defaultStrokeColor = strokeColorStateList.getDefaultColor();
        } else {
            strokeColor = Color.WHITE;
            defaultStrokeColor = Color.WHITE;
        }
        strokeWidth = ta.getDimensionPixelSize(R.styleable.ShapeHelper_shape_stroke_width, 0);
        clipBackground = ta.getBoolean(R.styleable.ShapeHelper_shape_clip_background, false);
        // shape_round_corner sets every corner and each corner attribute overrides it; e.g. 8px
        // with top_left 0 gives a square top-left corner and 8px corners elsewhere.
        int all = ta.getDimensionPixelSize(R.styleable.ShapeHelper_shape_round_corner, 0);
        int topLeft = ta.getDimensionPixelSize(R.styleable.ShapeHelper_shape_round_corner_top_left, all);
        int topRight = ta.getDimensionPixelSize(R.styleable.ShapeHelper_shape_round_corner_top_right, all);
        int bottomLeft = ta.getDimensionPixelSize(R.styleable.ShapeHelper_shape_round_corner_bottom_left, all);
        int bottomRight = ta.getDimensionPixelSize(R.styleable.ShapeHelper_shape_round_corner_bottom_right, all);
        ta.recycle();

        // Each corner fills both its x and y slots, so corners are circular arcs; in this order
        // bottom-right comes before bottom-left.
        radii[0] = topLeft;
        radii[1] = topLeft;
        radii[2] = topRight;
        radii[3] = topRight;
        radii[4] = bottomRight;
        radii[5] = bottomRight;
        radii[6] = bottomLeft;
        radii[7] = bottomLeft;

        layer = new RectF();
        clipPath = new Path();
        areaRegion = new Region();
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    /**
     * Call this whenever the view size changes, so the shape follows the new size.
     */
    public void onSizeChanged(View view, int w, int h) {
        layer.set(0, 0, w, h);
        refreshShape(view);
    }

    /**
     * Rebuilds the clip path and touch region from the radii (or the circle) and the padding.
     */
    public void refreshShape(View view) {
        // Width and height are truncated from layer, so they are 0 until onSizeChanged has run.
        int w = (int) layer.width();
        int h = (int) layer.height();
        RectF area = new RectF();
        // The shape sits inside the padding; e.g. a 100x60 view with padding 10 on every side
        // gives an area from 10,10 to 90,50.
        area.left = view.getPaddingLeft();
        area.top = view.getPaddingTop();
        area.right = w - view.getPaddingRight();
        area.bottom = h - view.getPaddingBottom();
        clipPath.reset();
        if (roundAsCircle) {
            // Circle mode uses the shorter side and ignores radii; for that 80x40 area the circle
            // has radius 20, centred at 50,30.
            float d = Math.min(area.width(), area.height());
            float r = d / 2;
            clipPath.addCircle(area.left + area.width() / 2, area.top + area.height() / 2, r, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(area, radii, Path.Direction.CW);
        }
        // Region.setPath needs a clip region; the area rectangle bounds the region to the shape.
        Region clip = new Region((int) area.left, (int) area.top, (int) area.right, (int) area.bottom);
        areaRegion.setPath(clipPath, clip);
        // An empty region, e.g. when padding exceeds the view size, becomes the whole view
        // rectangle, with width and height clamped to at least 0.
        if (areaRegion.isEmpty()) {
            areaRegion.set(new Rect(0, 0, Math.max(w, 0), Math.max(h, 0)));
        }
    }

    /**
     * Draws the stroke, then cuts away everything outside the shape.
     */
    public void drawShape(Canvas canvas) {
        // A stroke width of 0 draws no stroke.
        if (strokeWidth > 0) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(strokeColor);
            // The width is doubled because the stroke is centred on the path and its outer half is
            // erased by the cut-out below, leaving strokeWidth pixels inside the shape.
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(clipPath, paint);
        }
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // DST_OUT clears what is already on the canvas wherever this opaque path is drawn, so the
        // area outside the shape becomes transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        Path outside = new Path();
        outside.addRect(0, 0, layer.width(), layer.height(), Path.Direction.CW);
        // outside is the view rectangle minus the shape: the corner pieces, or everything around
        // the circle.
        outside.op(clipPath, Path.Op.DIFFERENCE);
        canvas.drawPath(outside, paint);
        // The xfermode is reset so the next use of paint draws normally; the paint is left as
        // white fill.
        paint.setXfermode(null);
    }

    /**
     * Picks the stroke colour for the view's state (pressed, checked...).
     */
    public void onDrawableStateChanged(View view) {
        // Acts only for a stateful colour list on a RoundedShape view; e.g. a selector with a
        // pressed colour gives that colour while pressed, and defaultStrokeColor when no entry
        // matches the current state.
        if (view instanceof RoundedShape && strokeColorStateList != null && strokeColorStateList.isStateful()) {
            int color = strokeColorStateList.getColorForState(view.getDrawableState(), defaultStrokeColor);
            ((RoundedShape) view).setStrokeColor(color);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View view, boolean isChecked);
    }
}
