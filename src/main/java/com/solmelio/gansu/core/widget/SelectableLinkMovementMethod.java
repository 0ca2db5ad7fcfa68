/*
 * LinkMovementMethod shared through one lazily created instance. It swallows drag (ACTION_MOVE)
 * touches while the static allowSelection flag is false and passes every other touch action to
 * LinkMovementMethod, so link taps keep working.
 */
package com.solmelio.gansu.core.widget;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 自定义LinkMovementMethod
 */
public class SelectableLinkMovementMethod extends LinkMovementMethod {

    /**
     * Allow the selection
     */
    public static boolean allowSelection = false;

    /**
     * Storage the instance
     */
    private static SelectableLinkMovementMethod instance;

    /**
     * To prevent copy action
     */
    private static Object noCopySpan = new NoCopySpan.Concrete();


    /**
     * Gets the instance.
     *
     * @return the instance
     */
    public static MovementMethod getInstance() {
        // Created on the first call and reused afterwards. Because allowSelection is static,
        // changing it affects every TextView that uses this instance.
        if (instance == null) {
            instance = new SelectableLinkMovementMethod();
        }

        return instance;
    }

    @Override
    public boolean onTouchEvent(final TextView widget, final Spannable buffer, final MotionEvent event) {
        final int action = event.getAction();

        // 不允许选择时拦截滑动事件
        if (action == MotionEvent.ACTION_MOVE) {
            // Returning true marks the move as handled, so the base class never sees the drag and
            // no text selection can start from it.
            if (allowSelection == false) {
                return true;
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
