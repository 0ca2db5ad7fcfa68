/*
 * A TextView that draws three white vertical bars to the left of its text as a moving "live"
 * indicator. setText indents the first line of the text by a fixed margin to make room for the
 * bars. Each onDraw call moves every bar's level one step, draws the bars, and then schedules the
 * next frame. Clearing animating stops both the redraw loop and the indent for later text.
 */
package com.solmelio.gansu.core.widget.live;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.core.R;

/**
 * 动态播放点
 */
public class LivingView extends AppCompatTextView {

    /**
     * Also sets the bar sizes. For example, at 36 px the bar width is (int)(36*0.3/3)=3 and the
     * spacing is (int)(36*0.2)=7.
     */
    private static final int LEADING_MARGIN = DensityUtils.dp2px(12.0f);
    private static final int BAR_COUNT = 3;
    public static final int BAR_HEIGHT = DensityUtils.dp2px(10.0f);

    private int barWidth;
    private int barHeight;
    private Paint paint;
    private int barSpacing;
    private double[] barLevels;
    private boolean[] barRising;
    /**
     * This is false while the superclass constructor runs. Text set during that call, such as from
     * XML attributes, therefore gets no indent until initPaint sets it again.
     */
    public boolean animating;

    public LivingView(Context context) {
        this(context, null);
    }

    public LivingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barWidth = (int) (LEADING_MARGIN * 0.3f / BAR_COUNT);
        barHeight = BAR_HEIGHT;
        barSpacing = (int) (LEADING_MARGIN * 0.2);
        // The levels and directions start out of step, so the three bars move out of phase.
        barLevels = new double[]{0.6, 0, 0.5};
        barRising = new boolean[]{true, false, true};
        animating = true;
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.white));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(barWidth);
        // Setting the text again now that animating is true applies the leading-margin span to
        // text given before this constructor finished.
        if (!TextUtils.isEmpty(getText())) {
            setText(getText());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning here also skips postInvalidateDelayed, so the animation loop ends. Setting
        // animating back to true needs an invalidate() to restart it.
        if (!animating) {
            return;
        }

        canvas.save();
        for (int i = 0; i < BAR_COUNT; i++) {
            // Each level bounces in 0.1 steps. It rises while below 0.7 and falls while above 0.2.
            // For example, 0.6 rises to about 0.7 and then turns down, so levels stay roughly
            // between 0.1 and 0.8.
            double lastBarValue = barLevels[i];
            if (barRising[i]) {
                if (lastBarValue < 0.7) {
                    barRising[i] = true;
                    barLevels[i] += 0.1;
                } else {
                    barRising[i] = false;
                    barLevels[i] -= 0.1;
                }
            } else {
                if (lastBarValue > 0.2) {
                    barRising[i] = false;
                    barLevels[i] -= 0.1;
                } else {
                    barRising[i] = true;
                    barLevels[i] += 0.1;
                }
            }
            // Each bar runs from startY to barHeight - startY, so its drawn length is barHeight*(1
            // - level). A higher level gives a shorter bar. Both ends are shifted to centre the
            // bar vertically in the view.
            float startY = (float) (barHeight * barLevels[i] / 2);
            float startX = barWidth / 2 + 5 + barWidth * i;
            // Once barSpacing*i is added to startX in the draw call, both x values are equal, so
            // every bar is a vertical line. Bar i sits at barWidth/2 + 5 + i*(barWidth +
            // barSpacing) plus the left padding.
            float stopX = barWidth / 2 + 5 + barWidth * i + barSpacing * i;
            canvas.drawLine(startX + barSpacing * i + getPaddingLeft(), startY + (getMeasuredHeight() - barHeight) / 2,
                    stopX + getPaddingLeft(), barHeight - startY + (getMeasuredHeight() - barHeight) / 2, paint);
        }
        canvas.restore();
        // Redraws about every 25 ms, so each bar step takes that long.
        postInvalidateDelayed(25);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // the span needs at least one character to attach to
        if (animating && !TextUtils.isEmpty(text)) {
            SpannableString ss = new SpannableString(text);
            // The margin applies to the first line only (the rest use 0). The indent sits beside
            // the first line, where the bars are drawn.
            LeadingMarginSpan.Standard leadingMarginSpan = new LeadingMarginSpan.Standard(LEADING_MARGIN, 0);
            ss.setSpan(leadingMarginSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            super.setText(ss, type);
        } else {
            super.setText(text, type);
        }
    }

}
