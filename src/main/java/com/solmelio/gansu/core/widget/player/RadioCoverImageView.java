/*
 * Cover image that turns while playing and draws a progress arc around its edge. play, stop,
 * toggle and clicks move status between playing and paused and start or pause an endless rotation
 * animator. pause, resume and the window attach and detach callbacks keep the rotation position in
 * playTime, so the turn continues where it stopped. setProgress updates the arc only while
 * playing. onLayout sizes the circle, and onDraw sweeps the arc clockwise from the top.
 */
package com.solmelio.gansu.core.widget.player;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class RadioCoverImageView extends AppCompatImageView {

    public static final int STATE_PAUSED = 0;
    public static final int STATE_PLAYING = 1;

    /**
     * Starts at 0, the paused value, so a new view does not turn until play or setStatus.
     */
    private int status;

    private float centerX;
    private float centerY;
    private float radius;

    private int maxProgress = 100;
    private int progress;

    private final RectF arcBounds = new RectF();

    /**
     * Stroke width in raw pixels. onLayout insets the arc by half of it.
     */
    private float strokeWidth = 4;

    private Paint paint = new Paint();

    private ObjectAnimator rotationAnimator;

    public RadioCoverImageView(Context context) {
        this(context, null);
    }

    public RadioCoverImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadioCoverImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();

        // Animates the view's rotation property from 0 to 360 degrees every 2500 ms at a steady
        // speed, restarting forever until cancelled or paused.
        rotationAnimator = ObjectAnimator.ofFloat(this, "rotation", 0.0f, 360.0f);
        rotationAnimator.setDuration(2500L);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    private void initPaint() {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#F54D42"));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
    }

    /**
     * Bounds value to [min, max]. For example, with max 100, 150 gives 100 and -5 gives 0.
     */
    private int clamp(int value, int min, int max) {
        return value > max ? max : value < min ? min : value;
    }

    /**
     * Stores the clamped progress and redraws only when the value changes. postInvalidate allows
     * the call off the UI thread.
     */
    private void animateProgress(int curProgress, boolean fromZero) {
        int progress = clamp(curProgress, 0, maxProgress);
        if (progress != this.progress) {
            this.progress = progress;
            float target =
                    maxProgress > 0 ? ((float) progress / maxProgress) : 0;
            ValueAnimator pgAnim = ObjectAnimator.ofFloat(target);
            pgAnim.setDuration(80);
            pgAnim.setInterpolator(interpolator);
            pgAnim.start();
            postInvalidate();
        }
    }

    private static final DecelerateInterpolator interpolator =
            new DecelerateInterpolator();

    // Rotation position saved on pause, restored on resume
    private long playTime;

    /**
     * Clears the saved position and stops the turn, leaving status unchanged.
     */
    public void reset() {
        playTime = 0;
        rotationAnimator.cancel();
    }

    public void pause() {
        playTime = rotationAnimator.getCurrentPlayTime();
        rotationAnimator.pause();
    }

    /**
     * start begins at time 0, so the seek must come after it to land on the saved position.
     */
    public void resume() {
        rotationAnimator.start();
        rotationAnimator.setCurrentPlayTime(playTime);
    }

    public final int getStatus() {
        return status;
    }

    /**
     * startRotation cancels first, so play always begins the turn at 0 degrees, unlike resume.
     */
    public final void play() {
        status = RadioProgressFrameLayout.STATE_PLAYING;
        startRotation();
    }

    public void startRotation() {
        rotationAnimator.cancel();
        rotationAnimator.start();
    }

    public final void stop() {
        status = RadioProgressFrameLayout.STATE_PAUSED;
        pause();
    }

    public final void setStatus(int value) {
        status = value;
    }

    /**
     * Paused becomes playing and playing becomes paused. Any other status value is left as it is.
     */
    public final void toggle() {
        int status = this.status;
        if (status != RadioProgressFrameLayout.STATE_PAUSED) {
            if (status == RadioProgressFrameLayout.STATE_PLAYING) {
                this.stop();
            }
        } else {
            this.play();
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Continues from the position saved when the view was detached. The isStarted check avoids
        // a second start.
        if (status == RadioProgressFrameLayout.STATE_PLAYING && !rotationAnimator.isStarted()) {
            resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The position is saved only while playing. The cancel then stops the animator from
        // running without a window.
        if (status == RadioProgressFrameLayout.STATE_PLAYING) {
            playTime = rotationAnimator.getCurrentPlayTime();
        }
        rotationAnimator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int maxProgress = this.maxProgress;
        int progress = this.progress;
        // For example, progress 25 of 100 sweeps 90 degrees, a quarter circle from 12 to 3
        // o'clock. Progress 0 draws nothing visible.
        boolean needDraw = progress >= 0 && maxProgress >= progress;

        if (needDraw) {
            arcBounds.left = centerX - radius;
            arcBounds.top = centerY - radius;
            arcBounds.right = centerX - radius + radius * 2;
            arcBounds.bottom = centerY - radius + radius * 2;
            canvas.drawArc(arcBounds, -90,
                    (float) progress / maxProgress * 360, false, paint);
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The radius is half the smaller inner side, and the center sits that far from the
        // top-left padding. For example, 200×100 with no padding gives center (50, 50) and a drawn
        // radius of 48 with stroke 4.
        float radius =
                Math.min(
                        (getWidth() - getPaddingLeft() - getPaddingRight()) / 2.0f,
                        (getHeight() - getPaddingTop() - getPaddingBottom()) / 2.0f);
        this.centerX = getPaddingLeft() + radius;
        this.centerY = getPaddingTop() + radius;
        this.radius = radius - strokeWidth / 2.0f;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // Each click, not the call, flips between playing and paused once before reaching l;
        // null removes the listener.
        super.setOnClickListener(l == null ? null : v -> {
            toggle();
            l.onClick(v);
        });
    }

    /**
     * While paused, the update is dropped, and the arc keeps the last value it got while playing.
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
