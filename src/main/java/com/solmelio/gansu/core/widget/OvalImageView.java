/*
 * ImageView that draws itself clipped to a rounded or circular shape and also acts as a checkable
 * view. A ShapeHelper holds all the shape state: corner radii, stroke, clip flag, checked flag,
 * touch region and drawing path. This class mostly forwards to the helper. Each setter updates a
 * helper field and calls invalidate, which has the helper rebuild the shape before the redraw.
 * onSizeChanged and drawableStateChanged also notify the helper, and a touch that starts outside
 * the helper's area region is refused.
 */
package com.solmelio.gansu.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Checkable;
import android.widget.ImageView;

import com.solmelio.gansu.common.shape.RoundedShape;
import com.solmelio.gansu.common.shape.ShapeHelper;

@SuppressLint("AppCompatCustomView")
public class OvalImageView extends ImageView implements Checkable, RoundedShape {
    ShapeHelper shapeHelper;

    public OvalImageView(Context context) {
        this(context, null);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here. attrs is null when the one-argument form is used, and it
     * is handed as is to the helper, which reads the shape attributes from it.
     */
    public OvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shapeHelper = new ShapeHelper();
        shapeHelper.initAttrs(context, attrs);

    }

    /**
     * 按饱和度生成图片颜色过滤器
     *
     * @param value 饱和度，0 为灰度
     */
    private ColorMatrixColorFilter saturationFilter(int value) {
        //创建一个颜色矩阵对象
        ColorMatrix colorMatrix = new ColorMatrix();
        //设置饱和度
        colorMatrix.setSaturation(value);
        //创建一个颜色过滤器对象
        return new ColorMatrixColorFilter(colorMatrix);
    }

    @Override
    public boolean isRoundAsCircle() {
        return shapeHelper.roundAsCircle;
    }

    @Override
    public boolean isClipBackground() {
        return shapeHelper.clipBackground;
    }

    /**
     * A press that starts outside the helper's area region returns false, so the view takes no
     * part in that gesture and its later events are not delivered here. For a press inside the
     * region, down and up refresh the drawable state so the helper sees the change; cancel clears
     * the pressed state first.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            if (!shapeHelper.areaRegion.contains((int) event.getX(), (int) event.getY())) {
                return false;
            }
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                refreshDrawableState();
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                refreshDrawableState();
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void draw(Canvas canvas) {
        // Clipping here in draw rather than in onDraw also cuts the background to the shape. The
        // save and restore keep the clip from reaching anything drawn after this view.
        if (shapeHelper.clipBackground) {
            canvas.save();
            canvas.clipPath(shapeHelper.clipPath);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        shapeHelper.onDrawableStateChanged(this);
    }

    /**
     * Each corner takes two consecutive slots in radii, and the getters read the first slot of
     * each pair: top-left 0, top-right 2, bottom-right 4, bottom-left 6.
     */
    @Override
    public float getBottomLeftRadius() {
        return shapeHelper.radii[6];
    }

    @Override
    public float getBottomRightRadius() {
        return shapeHelper.radii[4];
    }

    @Override
    public int getStrokeColor() {
        return shapeHelper.strokeColor;
    }

    @Override
    public int getStrokeWidth() {
        return shapeHelper.strokeWidth;
    }

    @Override
    public float getTopLeftRadius() {
        return shapeHelper.radii[0];
    }

    @Override
    public float getTopRightRadius() {
        return shapeHelper.radii[2];
    }

    @Override
    public void invalidate() {
        // may run from the super constructor before the helper exists
        if (shapeHelper != null) {
            shapeHelper.refreshShape(this);
        }
        super.invalidate();
    }

    @Override
    public boolean isChecked() {
        return shapeHelper.checked;
    }

    /**
     * The image is drawn into an offscreen layer bounded by the helper's layer rectangle. The
     * helper then draws its shape over it, and restore composites the result onto the canvas.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.saveLayer(shapeHelper.layer, null, Canvas.ALL_SAVE_FLAG);

        super.onDraw(canvas);

        shapeHelper.drawShape(canvas);

        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        shapeHelper.onSizeChanged(this, w, h);
    }

    /**
     * Sets both slots of this corner's pair, 6 and 7, to the same value.
     */
    @Override
    public void setBottomLeftRadius(int rid) {
        shapeHelper.radii[6] = rid;
        shapeHelper.radii[7] = rid;
        invalidate();
    }

    @Override
    public void setBottomRightRadius(int rid) {
        shapeHelper.radii[4] = rid;
        shapeHelper.radii[5] = rid;
        invalidate();
    }

    /**
     * Only a real change updates the state and fires the listener, so setting the current value
     * again does nothing.
     */
    @Override
    public void setChecked(boolean checked) {

        if (shapeHelper.checked != checked) {
            shapeHelper.checked = checked;
            refreshDrawableState();

            if (shapeHelper.onCheckedChangeListener != null) {
                shapeHelper.onCheckedChangeListener.onCheckedChanged(this, shapeHelper.checked);
            }
        }
    }

    @Override
    public void setClipBackground(boolean clipBackground) {
        shapeHelper.clipBackground = clipBackground;
        invalidate();
    }

    /**
     * The value goes to ColorMatrix.setSaturation, where 1 leaves colors unchanged.
     */
    public void setImgeColorMode(int colorMode) {
        setColorFilter(saturationFilter(colorMode));
    }

    public void setOnCheckedChangeListener(ShapeHelper.OnCheckedChangeListener onCheckedChangeListener) {
        shapeHelper.onCheckedChangeListener = onCheckedChangeListener;
    }

    /**
     * Writes the same value to every slot of radii, whatever its length, then invalidates once.
     * For example, setRadius(10) on an eight-slot array sets both slots of every corner pair to
     * 10.
     */
    @Override
    public void setRadius(int rid) {
        int i = 0;
        while (true) {
            float[] radii = shapeHelper.radii;
            if (i < radii.length) {
                radii[i] = rid;
                i++;
            } else {
                invalidate();
                return;
            }
        }
    }

    @Override
    public void setRoundAsCircle(boolean roundAsCircle) {
        shapeHelper.roundAsCircle = roundAsCircle;
        invalidate();
    }

    @Override
    public void setStrokeColor(int strokeColor) {
        shapeHelper.strokeColor = strokeColor;
        invalidate();
    }

    @Override
    public void setStrokeWidth(int strokeWidth) {
        shapeHelper.strokeWidth = strokeWidth;
        invalidate();
    }

    @Override
    public void setTopLeftRadius(int rid) {
        shapeHelper.radii[0] = rid;
        shapeHelper.radii[1] = rid;
        invalidate();
    }

    @Override
    public void setTopRightRadius(int rid) {
        shapeHelper.radii[2] = rid;
        shapeHelper.radii[3] = rid;
        invalidate();
    }

    /**
     * Goes through setChecked, so each toggle changes the state and notifies the listener.
     */
    @Override
    public void toggle() {
        setChecked(!shapeHelper.checked);
    }
}
