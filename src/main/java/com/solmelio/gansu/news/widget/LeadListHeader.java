/*
 * Provides a pull-to-refresh header for SmartRefreshLayout: a status text and a frame animation,
 * centred in a RelativeLayout. initView builds the views once and tints the animation with the
 * theme's login-button color. As the gesture goes on, the refresh layout calls onInitialized,
 * onStateChanged, onStartAnimator and onFinish, and each state shows one of the shared static
 * texts. setLeadNewsHeader switches between a header fixed in front of the content and one that
 * moves with it.
 */
package com.solmelio.gansu.news.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.news.R;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * @Description : 新闻列表头部
 */
@SuppressLint("RestrictedApi")
public class LeadListHeader extends RelativeLayout implements com.scwang.smartrefresh.layout.api.RefreshHeader {

    private TextView stateText;

    private com.scwang.smartrefresh.layout.api.RefreshKernel refreshKernel;
    private AnimationDrawable refreshAnimation;
    private ImageView progressView;

    /**
     * 文字
     */
    public static String pullDownText = "下拉刷新";
    /**
     * These texts are public static, so a change made through any reference affects every header
     * in the process.
     */
    public static String refreshingText = "正在刷新";
    public static String releaseText = "释放刷新";
    public static String loadingText = "正在加载";
    public static String finishText = "刷新完成";
    public static String failText = "刷新失败";
    public static String twoLevelText = "释放进入二楼";
    /**
     * Returned from onFinish() when a refresh ends.
     */
    protected int finishDelay = 0;
    /**
     * This flag picks the spinner style; its default false gives Translate.
     */
    private boolean leadNewsHeader;
    /**
     * Passed to the kernel in onInitialized().
     */
    private int backgroundColor;
    private int loginColor;

    public LeadListHeader(Context context) {
        super(context);
        initView(context, null);
    }

    public LeadListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LeadListHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(21)
    public LeadListHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // The layout is inflated without a parent and then added with full width, wrapped height
        // and CENTER_IN_PARENT, so its content sits in the middle of the header.
        View view = LayoutInflater.from(context).inflate(R.layout.view_refresh_header, null, false);
        stateText = (TextView) view.findViewById(R.id.tv_refresh_state);
        stateText.setTextColor(ContextCompat.getColor(context, R.color.white));
        stateText.setText(pullDownText);
        progressView = view.findViewById(R.id.iv_refresh_progress);
        progressView.setImageResource(R.drawable.anim_refresh);
        // The cast needs anim_refresh to be an animation-list drawable; start and isRunning later
        // act on this object.
        refreshAnimation = (AnimationDrawable) progressView.getDrawable();
        // Reads the login-button color from the app theme. A parsed value of 0 skips the tint and
        // keeps the drawable's own colors.
        loginColor = ColorUtils.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn());
        if (loginColor != 0) {
            DrawableCompat.setTint(progressView.getDrawable(), loginColor);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(view, layoutParams);
        // The minimum height is 60dp, converted to pixels.
        setMinimumHeight(DensityUtils.dp2px(60.0F));

        // In the layout editor the header shows the refreshing text as a preview.
        if (isInEditMode()) {
            stateText.setText(refreshingText);
        }

    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(com.scwang.smartrefresh.layout.api.RefreshKernel kernel, int height, int maxDragHeight) {
        this.refreshKernel = kernel;
        // Asks the kernel to paint backgroundColor behind this header.
        this.refreshKernel.requestDrawBackgroundFor(this, backgroundColor);
    }

    @Override
    public com.scwang.smartrefresh.layout.constant.SpinnerStyle getSpinnerStyle() {
        // FixedFront keeps the header in place over the content, while Translate moves it down
        // together with the content.
        return leadNewsHeader ? com.scwang.smartrefresh.layout.constant.SpinnerStyle.FixedFront : com.scwang.smartrefresh.layout.constant.SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onStartAnimator(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Starts the frame animation when the layout begins its refresh animation, unless it is
        // already running.
        if (!refreshAnimation.isRunning()) {
            refreshAnimation.start();
        }
    }

    @Override
    public int onFinish(com.scwang.smartrefresh.layout.api.RefreshLayout layout, boolean success) {
        // The returned delay is the time, in milliseconds, that the layout waits before it closes
        // the header. With 0, the finish or fail text may be seen only briefly.
        if (success) {
            stateText.setText(finishText);
        } else {
            stateText.setText(failText);
        }
        return finishDelay;
    }

    @Override
    public void onStateChanged(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // None and PullDownToRefresh share the pull text, and Refreshing and RefreshReleased share
        // the refreshing text. Each listed state except ReleaseToTwoLevel also starts the
        // animation if it is not running. States that are not listed leave the text unchanged.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                stateText.setText(pullDownText);
                if (!refreshAnimation.isRunning()) {
                    refreshAnimation.start();
                }
                break;
            case Refreshing:
            case RefreshReleased:
                stateText.setText(refreshingText);
                if (!refreshAnimation.isRunning()) {
                    refreshAnimation.start();
                }
                break;
            case ReleaseToRefresh:
                stateText.setText(releaseText);
                if (!refreshAnimation.isRunning()) {
                    refreshAnimation.start();
                }
                break;
            case ReleaseToTwoLevel:
                stateText.setText(twoLevelText);
                break;
            case Loading:
                stateText.setText(loadingText);
                if (!refreshAnimation.isRunning()) {
                    refreshAnimation.start();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onReleased(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    /**
     * @Description : 设置顶部文字颜色
     */
    public void setHeaderViewTextColor(@ColorInt int color) {
        // This replaces the white text color set in initView.
        stateText.setTextColor(color);
    }

    /**
     * @Description : 设置为头条刷新头部
     */
    public void setLeadNewsHeader(boolean leadNewsHeader) {
        this.leadNewsHeader = leadNewsHeader;
    }

    public void setLoginColor(int loginColor) {
        // Only stores the value; the tint applied in initView is not changed by this call.
        this.loginColor = loginColor;
    }
}
