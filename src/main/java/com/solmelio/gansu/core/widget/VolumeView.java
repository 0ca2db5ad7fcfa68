/*
 * Draws three vertical bars with round caps that grow and shrink around the view's middle, like a
 * small level meter. Each onDraw steps every bar's level by 0.1, turns the bar at its bounds, and
 * then schedules the next frame while animating is true, so each frame schedules the next.
 * onSizeChanged derives bar width, gap and stroke width from the view size before the bars are
 * drawn.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.solmelio.gansu.core.R;

public class VolumeView extends View {
    private Paint paint;
    private int viewHeight;
    private int viewWidth;
    private double level;
    private int color;
    private LinearGradient gradient;
    private int barWidth;
    private int barCount;    //柱形条数
    private int barGap = 5;
    /**
     * These are the starting levels and directions of the three bars. Both arrays need at least
     * barCount entries, because onDraw indexes them up to barCount.
     */
    private double[] levels = {0.6, 0, 0.5};
    private boolean[] rising = {true, false, true};
    boolean animating = true;


    public VolumeView(Context context) {
        this(context, null);
        initPaint();

    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(this.getResources().getColor(R.color.white));
        paint.setStyle(Paint.Style.FILL);
        barCount = 3;
    }

    /**
     * 启动动画
     */
    public void startAnimation() {
        // The first frame comes after 50 ms, and onDraw keeps the loop going from there.
        animating = true;
        postInvalidateDelayed(50);
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        animating = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A rising bar below 0.7 gains 0.1, and otherwise it turns and drops 0.1. A falling bar
        // above 0.2 drops 0.1, and otherwise it turns and rises. Each turn can overshoot by one
        // step, so levels stay roughly between 0.1 and 0.8.
        for (int index = 0; index < barCount; index++) {
            if (rising[index]) {
                if (levels[index] < 0.7) {
                    rising[index] = true;
                    levels[index] += 0.1;
                } else {
                    rising[index] = false;
                    levels[index] -= 0.1;
                }
            } else {
                if (levels[index] > 0.2) {
                    rising[index] = false;
                    levels[index] -= 0.1;
                } else {
                    rising[index] = true;
                    levels[index] += 0.1;
                }
            }

            // The line runs from y0 to viewHeight - y0, so a higher level draws a shorter centered
            // bar. At height 100 and level 0.6, y0 is 30 and the bar spans 30 to 70.
            float y0 = (float) (viewHeight * levels[index] / 2d);
            // The x position is 5 + barWidth/2 + index*(barWidth+barGap). A width of 100 gives
            // barWidth 15 and barGap 20, so the bars center at x 12, 47 and 82.
            canvas.drawLine(5 + barWidth / 2 + barWidth * index + barGap * index, y0, 5 + barWidth / 2 + barWidth * index + barGap * index, viewHeight - y0, paint);
        }
        // Frames repeat every 25 ms until stopAnimation clears the flag, and the bars then stay on
        // the last frame drawn.
        if (animating) {
            postInvalidateDelayed(25);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        viewHeight = getHeight();

        // These values are computed here because the width and height are only known once a size
        // has been assigned.
        barWidth = (int) (0.45 * viewWidth / barCount);//每个柱状条的宽度
        barGap = (int) (0.2 * viewWidth);//柱状间的空格宽度
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(this.color);
        paint.setStrokeWidth(barWidth);
    }

    public void setColors(int color) {
        // The color is stored as well as applied, because onSizeChanged sets the paint to this
        // field again.
        this.color = color;
        paint.setColor(color);
        invalidate();
    }

    public VolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray tp = context.obtainStyledAttributes(attrs, R.styleable.VolumeView);
        // When rect_color is absent, the bar color falls back to white.
        color = tp.getColor(R.styleable.VolumeView_rect_color, context.getResources().getColor(R.color.white));
        tp.recycle();
        initPaint();
    }
}
