package com.solmelio.gansu.core.widget.floatUtil;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * The one floating small window of the app (the small video/radio player shown over other
 * screens). Built with with(context)/create(context) ... build() or show(); get()/getInstance()
 * return the current window. Only one exists at a time: building a new one removes the old one.
 * The window is an overlay of the application; when the platform refuses it (no overlay
 * permission) it is simply not shown and isShowing() stays false.
 */
public class FloatWindowUtils {

    private static final String TAG = "FloatWindowUtils";

    private static FloatWindowUtils current;
    /**
     * Switch from the settings screen: when false no new window is shown.
     */
    private static boolean floatEnabled = true;

    private final Context context;
    private View view;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int x;
    private int y;
    private int gravity = Gravity.TOP | Gravity.START;
    /** 0 fixed, 1 free, 2 slide back to the nearer edge (kept for the callers; dragging is free). */
    private int moveType = 2;
    private boolean draggable = true;
    private boolean desktopShow;
    private boolean showing;
    private boolean added;
    private WindowManager.LayoutParams params;

    private FloatWindowUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    // ---- building ----

    public static FloatWindowUtils with(Context context) {
        if (current != null) {
            current.removeView();
        }
        current = new FloatWindowUtils(context);
        return current;
    }

    public static FloatWindowUtils create(Context context) {
        return with(context);
    }

    public FloatWindowUtils setView(View view) {
        this.view = view;
        return this;
    }

    public FloatWindowUtils setWidth(int width) {
        this.width = width;
        return this;
    }

    public FloatWindowUtils setHeight(int height) {
        this.height = height;
        return this;
    }

    public FloatWindowUtils setX(int x) {
        this.x = x;
        return this;
    }

    public FloatWindowUtils setY(int y) {
        this.y = y;
        return this;
    }

    public FloatWindowUtils setMoveType(int moveType) {
        this.moveType = moveType;
        this.draggable = moveType != 0;
        return this;
    }

    public FloatWindowUtils setDraggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    /**
     * Kept for the callers; the window never stays over the desktop (it belongs to the app).
     */
    public FloatWindowUtils setDesktopShow(boolean desktopShow) {
        this.desktopShow = desktopShow;
        return this;
    }

    /**
     * Kept for the callers; the value is stored only.
     */
    public FloatWindowUtils setGravity(int gravity) {
        return this;
    }

    public FloatWindowUtils build() {
        current = this;
        return this;
    }

    // ---- the current window ----

    public static FloatWindowUtils get() {
        return current;
    }

    public static FloatWindowUtils getInstance() {
        return current;
    }

    public void show() {
        if (view == null || !floatEnabled) {
            return;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return;
        }
        try {
            if (!added) {
                params = new WindowManager.LayoutParams();
                params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE;
                params.format = PixelFormat.RGBA_8888;
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                params.gravity = gravity;
                params.width = width;
                params.height = height;
                params.x = x;
                params.y = y;
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                wm.addView(view, params);
                added = true;
                attachDrag(wm);
            }
            view.setVisibility(View.VISIBLE);
            showing = true;
        } catch (RuntimeException e) {
            // No overlay permission or no window token: the small window is not available.
            Log.w(TAG, "float window not shown: " + e.getMessage());
            added = false;
            showing = false;
        }
    }

    /**
     * Hides the current window and keeps it for a later show.
     */
    public static void hide() {
        if (current != null) {
            if (current.view != null) {
                current.view.setVisibility(View.GONE);
            }
            current.showing = false;
        }
    }

    /**
     * Removes the current window.
     */
    public static void close() {
        if (current != null) {
            current.removeView();
            current = null;
        }
    }

    public View getView() {
        return view;
    }

    private void removeView() {
        if (added && view != null) {
            try {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                if (wm != null) {
                    wm.removeViewImmediate(view);
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "remove float window: " + e.getMessage());
            }
        }
        added = false;
        showing = false;
    }

    private void attachDrag(final WindowManager wm) {
        view.setOnTouchListener(new View.OnTouchListener() {
            float downX, downY;
            int startX, startY;
            boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!draggable || params == null) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = params.x;
                        startY = params.y;
                        moved = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int dx = (int) (event.getRawX() - downX);
                        int dy = (int) (event.getRawY() - downY);
                        if (Math.abs(dx) > 8 || Math.abs(dy) > 8) {
                            moved = true;
                        }
                        params.x = startX + dx;
                        params.y = startY + dy;
                        try {
                            wm.updateViewLayout(view, params);
                        } catch (RuntimeException ignored) {
                        }
                        break;
                    default:
                        break;
                }
                return moved || (event.getAction() == MotionEvent.ACTION_DOWN && !v.isClickable());
            }
        });
    }

    // ---- static shortcuts used by the screens ----

    public static boolean isShowing() {
        return current != null && current.showing;
    }

    public static boolean isFloatShowing() {
        return isShowing();
    }

    public static boolean isFloatWindowShowing() {
        return isShowing();
    }

    public static boolean isFloatWindowActive() {
        return isShowing();
    }

    public static boolean hasFloatWindow() {
        return current != null;
    }

    public static void setShowing(boolean showing) {
        if (current != null) {
            if (showing) {
                current.show();
            } else {
                hide();
            }
        }
    }

    public static void setFloatVisible(boolean visible) {
        setShowing(visible);
    }

    public static void setFloatEnabled(boolean enabled) {
        floatEnabled = enabled;
        if (!enabled) {
            destroy();
        }
    }

    public static void dismiss() {
        destroy();
    }

    /**
     * @param keepWindow true hides the window but keeps it for a later show
     */
    public static void dismiss(boolean keepWindow) {
        if (keepWindow) {
            setShowing(false);
        } else {
            destroy();
        }
    }

    public static void closeFloatWindow() {
        destroy();
    }

    public static void destroy() {
        close();
    }
}
