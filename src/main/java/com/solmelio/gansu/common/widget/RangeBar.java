/*
 * Draws a grey line with a fixed count of stops and a red thumb on the chosen stop. Touch down,
 * move and up each move the thumb to the stop nearest the finger's x. The listener is told only
 * when the index really changes, while setThumbIndices moves the thumb silently. stopX is the
 * shared mapping from index to x for both drawing and hit testing.
 */
package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with a few stops (e.g. the text sizes small to extra large) and a thumb that snaps to
 * the tapped or dragged stop; the listener hears the new stop's index.
 */
public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onIndexChange(RangeBar rangeBar, int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fixed at 4 stops, indices 0 to 3; stopX divides by tickCount - 1.
     */
    private int tickCount = 4;
    private int index;
    private OnRangeBarChangeListener listener;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Puts the thumb on a stop without telling the listener.
     */
    public void setThumbIndices(int index) {
        // Out-of-range indices are clamped: -1 becomes 0 and 9 becomes 3.
        this.index = Math.max(0, Math.min(tickCount - 1, index));
        invalidate();
    }

    private float stopX(int i) {
        // The ends are inset by half the height so the thumb fits at the first and last stops. For
        // width 300 and height 40 with no padding, the stops fall at 20, 106.7, 193.3 and 280.
        float left = getPaddingLeft() + getHeight() / 2f;
        float right = getWidth() - getPaddingRight() - getHeight() / 2f;
        return left + (right - left) * i / (tickCount - 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            int nearest = 0;
            for (int i = 1; i < tickCount; i++) {
                // The strict less-than keeps the lower index when the finger is exactly midway
                // between two stops.
                if (Math.abs(event.getX() - stopX(i)) < Math.abs(event.getX() - stopX(nearest))) {
                    nearest = i;
                }
            }
            if (nearest != index) {
                index = nearest;
                invalidate();
                if (listener != null) {
                    listener.onIndexChange(this, index);
                }
            }
            // The event is consumed for down, move and up, so the view keeps receiving the moves
            // of a drag.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        canvas.drawLine(stopX(0), cy, stopX(tickCount - 1), cy, paint);
        for (int i = 0; i < tickCount; i++) {
            canvas.drawCircle(stopX(i), cy, 3 * getResources().getDisplayMetrics().density, paint);
        }
        paint.setColor(Color.parseColor("#F54D42"));
        // The thumb radius is 60% of half the height; a 40 px tall bar gives a 12 px radius.
        canvas.drawCircle(stopX(index), cy, cy * 0.6f, paint);
    }
}
