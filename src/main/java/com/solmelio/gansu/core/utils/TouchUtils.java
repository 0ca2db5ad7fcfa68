/*
 * Installs an OnTouchListener on a view to add custom gestures. One helper tells a click from a
 * long press by timing on a caller-supplied Handler. Two others drag the view vertically, either
 * by laying it out directly or by changing its ConstraintLayout bottom margin. Each method keeps
 * its per-gesture state in an anonymous listener, so every bound view has its own state. Because
 * setOnTouchListener replaces any earlier listener, only the last of these methods applied to a
 * view stays active.
 */
package com.solmelio.gansu.core.utils;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.ScreenUtils2;

public class TouchUtils {

    /**
     * 绑定点击事件和长按事件
     *
     * @param handler
     * @param view
     * @param time              判定为长按事件的时间
     * @param longClickListener
     * @param clickListener
     */
    public static void bindClickAndLongPress(Handler handler, View view, long time, View.OnLongClickListener longClickListener, View.OnClickListener clickListener) {
        view.setOnTouchListener(new View.OnTouchListener() {
            // Movement threshold in pixels. Moving more than 50 from the down point on either axis
            // cancels the pending long press.
            private int touchSlop = 50;
            private int downX;
            private int downY;
            private boolean longPressed = false;
            // Runs on the handler's thread after the delay. longPressed is set only when a
            // long-click listener exists, so with a null listener the later UP still counts as a
            // click.
            private Runnable longPressRunnable = () -> {
                if (longClickListener != null) {
                    longPressed = true;
                    longClickListener.onLongClick(view);
                }
            };

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Removing first ensures that a repeated DOWN does not leave an earlier
                        // long press scheduled.
                        handler.removeCallbacks(longPressRunnable);
                        downX = x;
                        downY = y;
                        // Example: with time = 500, the long press fires 500 ms after DOWN unless
                        // UP, CANCEL or a move beyond the slop removes it first.
                        handler.postDelayed(longPressRunnable, time);
                        break;
                    case MotionEvent.ACTION_UP:
                        handler.removeCallbacks(longPressRunnable);
                        // A completed long press suppresses the click. Moving past the slop
                        // cancels only the long press, so the UP still calls clickListener, which
                        // must be non-null here.
                        if (!longPressed) {
                            clickListener.onClick(view);
                        }
                        // Resets the flag so the next gesture starts as a potential click.
                        longPressed = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Distance is measured from the DOWN point rather than the last event, so
                        // jitter of up to 50 keeps the long press alive.
                        if (Math.abs(downX - x) > touchSlop || Math.abs(downY - y) > touchSlop) {
                            handler.removeCallbacks(longPressRunnable);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        handler.removeCallbacks(longPressRunnable);
                        longPressed = false;
                        break;
                    default:
                }

                // Consuming every event means the view's own click and long-click handling never
                // runs, so this listener is the only source of both callbacks.
                return true;
            }
        });
    }

    /**
     * @param view          需要进行拖拽的view
     * @param clickListener 点击事件，如果在拖拽过程中，会被忽略。
     */
    public static void bindDraggable(View view, View.OnClickListener clickListener) {
        view.setOnTouchListener(new View.OnTouchListener() {
            // The screen size is read once when the listener is created. screenHeight is later
            // replaced by the parent's height whenever that height is non-zero.
            private int screenWidth = ScreenUtils2.getScreenWidth(AppContext.getContext());
            private int screenHeight = ScreenUtils2.getScreenHeight(AppContext.getContext());
            private boolean dragged = false;
            private boolean moved = false;
            private int downX;
            private int downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        moved = false;
                        dragged = false;
                        // Raw coordinates are screen-based, so they stay stable while the view
                        // itself moves under the finger.
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        break;

                    case MotionEvent.ACTION_MOVE:

                        int moveX = (int) event.getRawX();
                        int moveY = (int) event.getRawY();
                        int offsetX = moveX - downX;
                        int offsetY = moveY - downY;
                        // Any non-zero offset on either axis counts as a drag, with no slop. Once
                        // dragged, every later MOVE keeps moved true until the next DOWN.
                        if (dragged) {
                            moved = true;
                        } else if (offsetX != 0 || offsetY != 0) {
                            dragged = true;
                            moved = true;
                        } else {
                            dragged = false;
                        }
                        // 水平位置保持不变，只跟随竖直方向移动
                        int left = v.getLeft();
                        // Only offsetY moves the view; offsetX is used solely to detect a drag.
                        int top = v.getTop() + offsetY;
                        int right = left + v.getWidth();
                        int bottom = top + v.getHeight();

                        // Keeps the view within 0..screenWidth horizontally and at or below the
                        // top edge. Example: with view height 100 and parent height 800, a
                        // computed top of 750 gives bottom 850, which the later clamp cuts to
                        // bottom 800 and top 700.
                        if (left < 0) {
                            left = 0;
                            right = left + v.getWidth();
                        }
                        if (right > screenWidth) {
                            right = screenWidth;
                            left = right - v.getWidth();
                        }
                        if (top < 0) {
                            top = 0;
                            bottom = top + v.getHeight();
                        }
                        ViewParent parent = view.getParent();
                        if (parent != null) {
                            // The cast requires the parent to be a ViewGroup. A parent not yet
                            // measured reports 0 and leaves the previous bound in place.
                            int height = ((ViewGroup) parent).getHeight();//获取父容器高
                            if (height != 0) {
                                screenHeight = height;
                            }
                        }
                        if (bottom > screenHeight) {
                            bottom = screenHeight;
                            top = bottom - v.getHeight();
                        }
                        // layout() moves the view without touching its layout params, so a later
                        // layout pass of the parent can put it back where the params say.
                        v.layout(left, top, right, bottom);
                        // Resetting the reference point makes each offset incremental. Example: a
                        // finger at y 300 and then 310 moves the view 10 for that event.
                        downX = moveX;
                        downY = moveY;
                        break;
                }
                // Returns false on DOWN and on a tap's UP, so the view's normal handling still
                // clicks. After a drag, UP returns true and the click is swallowed.
                return moved;
            }
        });
        view.setOnClickListener(v -> clickListener.onClick(v));
    }

    /**
     * 从最低控制拖拽
     *
     * @param view          需要进行拖拽的view
     * @param clickListener 点击事件，如果在拖拽过程中，会被忽略。
     */
    public static void bindBottomMarginDrag(View view, View.OnClickListener clickListener) {
        view.setOnTouchListener(new View.OnTouchListener() {
            private boolean dragged = false;
            private boolean moved = false;
            private int downX;
            private int downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A GONE view lets every event through without tracking anything.
                if (v.getVisibility() == View.GONE) return false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        moved = false;
                        dragged = false;
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        break;

                    case MotionEvent.ACTION_MOVE:

                        int moveX = (int) event.getRawX();
                        int moveY = (int) event.getRawY();
                        int offsetX = moveX - downX;
                        int offsetY = moveY - downY;
                        if (dragged) {
                            moved = true;
                        } else if (offsetX != 0 || offsetY != 0) {
                            dragged = true;
                            moved = true;
                        } else {
                            dragged = false;
                        }
                        // Only ConstraintLayout params are adjusted. For any other type,
                        // setLayoutParams just reapplies the unchanged params.
                        ViewGroup.LayoutParams lp = view.getLayoutParams();
                        if (lp instanceof ConstraintLayout.LayoutParams) {
                            ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) lp;
                            // Dragging down gives a positive offsetY and shrinks the bottom
                            // margin, so the view follows the finger. Example: margin 200 and a 30
                            // move down gives 170.
                            lp2.bottomMargin -= offsetY;
                            ViewParent parent = view.getParent();
                            if (parent != null) {
                                int height = ((ViewGroup) parent).getHeight();//获取父容器高
                                if (height != 0) {
                                    // The margin is clamped to 0..parentHeight - viewHeight only
                                    // once the parent has a non-zero height; before that the raw
                                    // value is kept.
                                    if (lp2.bottomMargin < 0) {
                                        lp2.bottomMargin = 0;
                                    }
                                    if (lp2.bottomMargin > height - view.getHeight()) {
                                        lp2.bottomMargin = height - view.getHeight();
                                    }
                                }
                            }
                        }
                        // Setting the params requests a new layout so the changed margin takes
                        // effect.
                        view.setLayoutParams(lp);
                        downX = moveX;
                        downY = moveY;
                        break;
                }
                // As in bindDraggable, the event is consumed only after movement, so a drag's UP
                // does not reach the click listener.
                return moved;
            }
        });
        view.setOnClickListener(v -> clickListener.onClick(v));
    }
}
