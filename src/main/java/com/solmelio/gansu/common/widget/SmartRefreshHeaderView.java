/*
 * Builds the pull-to-refresh header for the SmartRefresh layout as a vertical stack: an optional
 * frame-animation image above a small status label. The layout drives it through the RefreshHeader
 * callbacks. onStateChanged rewrites the label as the pull moves through its states,
 * onStartAnimator starts the frame animation, and onFinish stops it and shows the outcome. The
 * static animRes and themeColor are read only in the constructor, so they must be set before a
 * header is created; headers built earlier keep the old values.
 */
package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * The app's pull-to-refresh header: the theme's refresh animation (animRes) over a status text
 * in the theme colour (themeColor); both are set once from the site theme.
 */
public class SmartRefreshHeaderView extends LinearLayout implements RefreshHeader {

    /** Frame animation shown while pulling and refreshing; 0 shows none. */
    public static int animRes;
    /** Colour of the status text. */
    public static int themeColor = Color.parseColor("#999999");

    private final ImageView animView;
    private final TextView statusText;

    public SmartRefreshHeaderView(Context context) {
        this(context, null);
    }

    public SmartRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Padding and icon size are given in dp and turned into pixels through the display
        // density. For example, at density 3 the 10 dp padding becomes 30 px and the icon becomes
        // 90 px square.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        animView = new ImageView(context);
        int size = (int) (30 * context.getResources().getDisplayMetrics().density);
        addView(animView, new LayoutParams(size, size));
        // With animRes 0 the image is set to GONE so it takes no space. animate() then finds no
        // drawable and does nothing.
        if (animRes != 0) {
            animView.setImageDrawable(ContextCompat.getDrawable(context, animRes));
        } else {
            animView.setVisibility(GONE);
        }
        statusText = new TextView(context);
        statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        statusText.setTextColor(themeColor);
        statusText.setText("下拉刷新");
        addView(statusText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Starts or stops the image only when its drawable is an AnimationDrawable. Any other
     * drawable, or none, is left untouched.
     */
    private void animate(boolean run) {
        Drawable d = animView.getDrawable();
        if (d instanceof AnimationDrawable) {
            if (run) {
                ((AnimationDrawable) d).start();
            } else {
                ((AnimationDrawable) d).stop();
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    /**
     * Only the first colour is used, as the background. An empty array leaves the background as it
     * is.
     */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        animate(true);
    }

    /**
     * The returned 300 is the time in milliseconds that the layout keeps the header open to show
     * the result text before closing it.
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        animate(false);
        statusText.setText(success ? "刷新完成" : "刷新失败");
        return 300;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // States not listed here leave the label unchanged, so they do not overwrite the result
        // text set by onFinish. None resets the label to the pull prompt for the next pull.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                statusText.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                statusText.setText("释放立即刷新");
                break;
            case Refreshing:
                statusText.setText("正在刷新...");
                break;
            default:
                break;
        }
    }
}
