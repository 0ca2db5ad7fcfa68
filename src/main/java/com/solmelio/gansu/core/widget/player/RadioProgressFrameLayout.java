/*
 * FrameLayout that draws a circular progress arc on top of its children. initPaint sets up the
 * paint and bounds from both constructor paths. onLayout computes the circle from the padded size.
 * setProgress stores a clamped value and triggers a redraw. dispatchDraw then sweeps the arc
 * clockwise from the top in proportion to progress out of maxProgress.
 */
package com.solmelio.gansu.core.widget.player;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.core.R;

public class RadioProgressFrameLayout extends FrameLayout {

    public static final int STATE_PAUSED = 0;
    public static final int STATE_PLAYING = 1;

    /**
     * Set to playing and never reassigned in this class, so setProgress always forwards its value.
     */
    private int status = STATE_PLAYING;

    private float centerX;
    private float centerY;
    private float radius;
    private int maxProgress = 100;
    private int progress;
    private Paint paint;
    /**
     * The UI handle that draw the foreground arc.
     */
    private RectF arcBounds;
    /**
     * Circle width
     */
    private float strokeWidth;

    public RadioProgressFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public RadioProgressFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadioProgressFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both constructor paths call initPaint, so paint and arcBounds exist before the first
        // draw.
        initPaint();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RadioProgressFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initPaint();
    }

    private void initPaint() {
        maxProgress = 100;
        arcBounds = new RectF();
        paint = new Paint();

        // The arc thickness is 1.5 passed through DensityUtils.dp2px. It is also used in onLayout
        // to inset the radius.
        strokeWidth = DensityUtils.dp2px(1.5f);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_F54D42));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
    }

    private int clamp(int value, int min, int max) {
        return value > max ? max : value < min ? min : value;
    }

    /**
     * Clamps to [0, maxProgress] and redraws only on a real change. For example, 120 becomes 100,
     * and a repeat of 100 does nothing. postInvalidate allows calls from any thread.
     */
    private void animateProgress(int curProgress, boolean fromZero) {

        int progress = clamp(curProgress, 0, this.maxProgress);
        if (progress != this.progress) {
            this.progress = progress;
            float target = maxProgress > 0 ? ((float) progress / maxProgress) : 0;
            ValueAnimator pgAnim = ObjectAnimator.ofFloat(target);
            pgAnim.setDuration(80);
            pgAnim.setInterpolator(interpolator);
            pgAnim.start();
            postInvalidate();
        }
    }

    private static final DecelerateInterpolator interpolator = new DecelerateInterpolator();


    /**
     * A ViewGroup normally skips onDraw, so the arc is drawn here. Drawing after super puts it
     * above the children.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        int maxProgress = this.maxProgress;
        int progress = this.progress;
        boolean needDraw = progress >= 0 && maxProgress >= progress;
        if (needDraw) {
            arcBounds.left = centerX - radius;
            arcBounds.top = centerY - radius;
            arcBounds.right = centerX - radius + radius * 2;
            arcBounds.bottom = centerY - radius + radius * 2;
            // The sweep starts at -90 degrees, which is 12 o'clock. For example, progress 50 of
            // 100 sweeps 180 degrees, down to 6 o'clock.
            canvas.drawArc(arcBounds, -90,
                    (float) progress / maxProgress * 360, false, paint);
        }


    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Uses the smaller padded half-side, so a wide layout gets a circle aligned to its left
        // padding. For example, 300×120 with no padding gives center (60, 60).
        float radius = Math.min(
                (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f,
                (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f
        );
        this.centerX = getPaddingLeft() + radius;
        this.centerY = getPaddingTop() + radius;
        // The inset of half the stroke keeps the whole stroke inside the view.
        this.radius = radius - strokeWidth / 2f;
    }

    /**
     * Synchronized on this view, so concurrent callers update progress one at a time.
     */
    public final synchronized void setProgress(int progress) {
        int status = this.status;
        if (status != RadioProgressFrameLayout.STATE_PAUSED) {
            if (status == RadioProgressFrameLayout.STATE_PLAYING) {
                this.animateProgress(progress, false);
            }
        }

    }
}
