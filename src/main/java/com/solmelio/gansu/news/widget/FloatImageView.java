/*
 * Implements an image button that can be dragged up and down on screen, where a touch that ends
 * near its start counts as a tap. onMeasure caches the view size, the screen width and the usable
 * height. onTouchEvent uses these on each move to keep the view on screen, and rewrites its
 * RelativeLayout rules and margins to place it. A tap sets the flag that isClick reads and calls
 * the OnFloatClickListener.
 */
package com.solmelio.gansu.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.solmelio.gansu.common.util.LogUtils;

/**
 * @Description : 悬浮按钮
 */
public class FloatImageView extends AppCompatImageView {

    private int measuredWidth;
    private int measuredHeight;
    private boolean clicked = false;
    private int screenWidth;
    private int usableHeight;
    public OnFloatClickListener clickListener;
    private float lastRawX;
    private float lastRawY;
    private Context context;
    private float downRawX;
    private float downRawY;

    public FloatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Gives the default display's height in pixels; onMeasure uses it to work out the usable
     * height.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * @Description : 布局设置
     */
    private void layoutView(View view, int l, int t, int r, int b) {
        // The size is taken from the given edges, so the view keeps its size while the margins
        // place it. Both top and bottom alignment are set, and the bottom margin is the parent
        // height minus b. For example, parent 1000, t 200 and b 300 give a top margin of 200 and a
        // bottom margin of 700.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(r - l, b - t);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.setMargins(l, t, 0, ((View) view.getParent()).getHeight() - b);
        view.setLayoutParams(params);
    }

    /**
     * @Description : 未移动点击
     */
    public boolean isClick() {
        // This is true only after an ACTION_UP within the tap threshold, and each ACTION_DOWN
        // resets it to false.
        return this.clicked;
    }

    /**
     * @Description : 导航栏高度
     */
    public int getNavigationBarHeight() {
        // Uses config_showNavigationBar only to check that this platform resource exists. If it
        // does, the method returns the system navigation_bar_height in pixels; otherwise it
        // returns 0.
        int result = 0;
        int resourceId = getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            int resourceNavigationBarHeight = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            return context.getResources().getDimensionPixelSize(resourceNavigationBarHeight);
        }
        return result;
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        // 获得状态栏高度
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        // Returns the pixel size of the platform dimension status_bar_height, looked up by name.
        return getResources().getDimensionPixelSize(resourceId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These are cached on each measure pass so that ACTION_MOVE can clamp the view without
        // reading the display again.
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        screenWidth = getScreenWidth(context);
        // 可用高度：屏幕高度减去状态栏高度
        usableHeight = getScreenHeight(context) - getStatusBarHeight();
    }

    /**
     * @Description : 触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first, so the view's normal pressed and click handling still sees every
        // event, even when the view is disabled.
        super.onTouchEvent(event);
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN resets the tap flag and records the start point twice. The down values are
                // used for the tap test on UP, and the last values are the base for move deltas.
                // bringToFront keeps the dragged view above its siblings.
                clicked = false;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                bringToFront();
                break;
            case MotionEvent.ACTION_UP:
                // Offsets are measured from the DOWN point, not from the last MOVE. Down at (100,
                // 100) and up at (105, 108) give 5 and 8, both under 10, so the touch is a tap.
                int endX = (int) (event.getRawX() - downRawX);
                int endY = (int) (event.getRawY() - downRawY);
                //移动的距离小于10时，视为点击
                if (Math.abs(endX) < 10 && Math.abs(endY) < 10) {
                    clicked = true;
                    if (clickListener != null) {
                        clickListener.onFloatClick();
                    }
                } else {
                    clicked = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Each delta is taken from the previous event, and the base is updated at the end
                // of this case, so each MOVE shifts the view by its own step.
                int dx = (int) (event.getRawX() - lastRawX);
                int dy = (int) (event.getRawY() - lastRawY);
                LogUtils.log("-X-" + dx + "-Y-" + dy);
                //判断移动不能超过屏幕边缘
                int l = getLeft();
                int r = getRight() + dx;
                int t = getTop() + dy;
                int b = getBottom() + dy;
                if (l < 0) {
                    l = 0;
                    r = 0 + measuredWidth;
                } else if (r > screenWidth) {
                    r = screenWidth;
                    l = screenWidth - measuredWidth;
                }
                // The view is kept between the top of the screen and usableHeight. With
                // usableHeight 1800 and height 150, a b pushed to 1850 becomes 1800 and t becomes
                // 1650.
                if (t < 0) {
                    t = 0;
                    b = 0 + measuredHeight;
                } else if (b > usableHeight) {
                    b = usableHeight;
                    t = usableHeight - measuredHeight;
                }
                // Only t and b are applied; left and right are passed as they stand, so the view
                // moves only vertically.
                this.layoutView(this, getLeft(), t, getRight(), b);
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;
            default:
                break;
        }
        // While enabled, every event is consumed, so the rest of the gesture keeps coming to this
        // view.
        return true;
    }

    /**
     * @Description : 设置点击事件
     */
    public void setOnClickListener(OnFloatClickListener clickListener) {
        // This overload takes the custom listener and is separate from View.setOnClickListener,
        // whose listener super.onTouchEvent still drives.
        this.clickListener = clickListener;
    }

    /**
     * 点击事件回调接口
     */
    public interface OnFloatClickListener {
        void onFloatClick();
    }

}
