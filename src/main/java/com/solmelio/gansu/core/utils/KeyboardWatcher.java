/*
 * Infers keyboard show and hide events from changes in the window's visible height, measured on
 * every global layout of the activity's decor view. The first measurement only sets the baseline.
 * After that, a drop or rise of more than 200px is reported with its size and becomes the new
 * baseline. attach builds the watcher and sets its listener in one call.
 */
package com.solmelio.gansu.core.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

public class KeyboardWatcher {

    private KeyboardListener listener;
    private View decorView;
    /**
     * Visible height from the last accepted measurement; 0 means no measurement has been taken
     * yet.
     */
    int lastVisibleHeight=0;

    public KeyboardWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() ->{
            //计算出可视化高度

            Rect rect=new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            int visibleHeight=rect.height();
            System.out.println(""+visibleHeight);
            //首次记录可视高度
            if (lastVisibleHeight==0){
                lastVisibleHeight=visibleHeight;
                return;
            }
            //没有变化,键盘没有变化
            if (lastVisibleHeight==visibleHeight){
                return;
            }

            // A drop from 2000 to 1200 reports 800 to onKeyboardShown and makes 1200 the
            // baseline. Changes of 200px or less leave the baseline unchanged.
            if (lastVisibleHeight-visibleHeight>200){
                if (listener!=null){
                    listener.onKeyboardShown(lastVisibleHeight-visibleHeight);
                }
                lastVisibleHeight=visibleHeight;
                return;
            }

            // A rise of more than 200px, for example from 1200 to 2000, reports 800 to
            // onKeyboardHidden and makes 2000 the baseline.
            if (visibleHeight-lastVisibleHeight>200){
                if (listener!=null){
                    listener.onKeyboardHidden(visibleHeight-lastVisibleHeight);
                }
                lastVisibleHeight=visibleHeight;
                return;
            }
        });
    }

    public static void attach (Activity activity, KeyboardListener listener){
        new KeyboardWatcher(activity).setListener(listener);
    }

    /**
     * Private, so the listener can only be set through attach. Large height changes that arrive
     * before it is set still move the baseline but are reported to no one.
     */
    private void setListener(KeyboardListener listener) {
        this.listener=listener;
    }

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);
        void onKeyboardHidden(int previousKeyboardHeight);
    }
}
