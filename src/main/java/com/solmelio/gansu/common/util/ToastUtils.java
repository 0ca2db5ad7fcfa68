package com.solmelio.gansu.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * <pre>
 *      desc  : toast统一管理类
 * </pre>
 */
public class ToastUtils {

    /**
     * One shared toast is reused by showInternal, so repeated calls replace its text and duration
     * instead of queuing new toasts.
     */
    private static Toast toast;
    /**
     * Must be set through init before any show method. The *Res variants call context.getText
     * outside any try block.
     */
    private static Context context;

    /**
     * 带图标icon的自定义toast
     *
     * @param iconResId
     * @param text
     */
    private static Toast makeToastWithIcon(int iconResId, CharSequence text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // Casting to LinearLayout and inserting at index 0 puts the icon to the left of the
        // default toast text.
        LinearLayout toastView = (LinearLayout) toast.getView();
        ImageView imageCodeProject = new ImageView(context);
        imageCodeProject.setImageResource(iconResId);
        // Toast默认的布局为水平的,LinearLayout的排列方向是水平方向
        toastView.addView(imageCodeProject, 0);
        return toast;
    }
    
    public static void init(Context mContext){
        context = mContext;
    }

    /**
     * 显示文本
     *
     * @param text
     * @param gravity
     * @param length  0为短时长,否则为长时长
     */
    @SuppressLint("WrongConstant")
    private static void showInternal(CharSequence text, int gravity, int length) {
        try {
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // The first toast is created with length as its duration (0 = LENGTH_SHORT, 1 =
            // LENGTH_LONG). When the toast is reused, the matching LENGTH_SHORT or LENGTH_LONG
            // constant is set. Since length is a plain int, the WrongConstant lint is suppressed.
            if (null == toast) {
                toast = Toast.makeText(context, text, length);
            } else {
                int duration = length == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
                toast.setDuration(duration);
                toast.setText(text);
            }
            // A gravity of 0 centers the toast, shifted down by 200 px. Empty text shows nothing,
            // and any exception is swallowed.
            if (0 != gravity) {
                toast.setGravity(gravity, 0, 0);
            } else {
                //默认显示在中间
                toast.setGravity(Gravity.CENTER, 0, 200);
            }
            toast.show();
        } catch (Exception e) {
        }
    }

    /**
     * 显示指定显示时长的toast
     *
     * @param text
     * @param duration Toast.LENGTH_LONG / Toast.LENGTH_SHORT
     */
    public static void showWithDuration(CharSequence text, int duration) {
        showInternal(text, 0, duration);
    }

    /**
     * 显示自定义布局，支持左侧带图标的元素
     *
     * @param layoutResId layoutResId
     * @param imageResId  图标(为0时不显示)
     * @param tipsMsg     提示文字(null时不显示)
     * @param gravity     gravity(0为不配置)
     */
    public static void showCustomLayout(int layoutResId, int imageResId,
                                        CharSequence tipsMsg, int gravity) {

        // A new toast is built on each call instead of the shared one. The layout must be a
        // LinearLayout with an ImageView at child 0 and a TextView at child 1.
        Toast mToast = new Toast(context);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(layoutResId, null);
        if (imageResId != 0) {
            ImageView imageCodeProject = (ImageView) layout.getChildAt(0);
            imageCodeProject.setImageResource(imageResId);
        }
        if (tipsMsg != null) {
            TextView tv = (TextView) layout.getChildAt(1);
            tv.setText(tipsMsg);
        }
        if (gravity != 0) {
            mToast.setGravity(gravity, 0, 0);
        }

        mToast.setView(layout);
        mToast.show();
    }

    /**
     * toast显示时长Toast.LENGTH_SHORT,消失后可以继续显示
     *
     * @param gravity
     * @param resId
     */
    public static void showWithGravityRes(int gravity, int resId) {
        showWithGravity(gravity, context.getText(resId));
    }

    /**
     * toast显示时长Toast.LENGTH_SHORT,消失后可以继续显示  自定义gravity
     *
     * @param gravity
     * @param text
     */
    public static void showWithGravity(int gravity, CharSequence text) {
        showInternal(text, gravity, 0);
    }

    /**
     * toast显示时长Toast.LENGTH_LONG,消失后可以继续显示
     *
     * @param resId
     */
    public static void showLongRes(int resId) {
        showLong(context.getText(resId));
    }

    /**
     * toast显示时长Toast.LENGTH_LONG,消失后可以继续显示
     *
     * @param text
     */
    public static void showLong(CharSequence text) {
        showInternal(text, 0, 1);
    }

    /**
     * toast显示时长Toast.LENGTH_SHORT,消失后可以继续显示
     *
     * @param resId
     */
    public static void showShortRes(int resId) {
        showShort(context.getText(resId));
    }

    /**
     * toast显示时长Toast.LENGTH_SHORT,消失后可以继续显示
     *
     * @param text
     */
    public static void showShort(CharSequence text) {
        showInternal(text, 0, 0);
    }

    /**
     * center
     *
     * @param text
     */
    public static void showCentered(CharSequence text) {
        showInternal(text, Gravity.CENTER, 0);
    }

    /**
     * 图标 + 文字
     *
     * @param iconResId
     * @param textResId
     */
    public static void showWithIconRes(int iconResId, int textResId) {
        showWithIcon(iconResId, context.getText(textResId));
    }

    /**
     * 图标 + 文字
     *
     * @param iconResId
     * @param text
     */
    public static void showWithIcon(int iconResId, CharSequence text) {
        makeToastWithIcon(iconResId, text)
                .show();
    }

    /**
     * 图标 + 文字，并设置gravity
     *
     * @param iconResId
     * @param gravity
     * @param textResId
     */
    public static void showWithIconGravityRes(int iconResId, int gravity, int textResId) {
        showWithIconGravity(iconResId, gravity, context.getText(textResId));
    }

    /**
     * 图标 + 文字，并设置gravity
     *
     * @param iconResId
     * @param gravity
     * @param text
     */
    public static void showWithIconGravity(int iconResId, int gravity, CharSequence text) {
        // This builds a new toast on each call, separate from the shared one, so the gravity set
        // here affects only this toast.
        Toast toast = makeToastWithIcon(iconResId, text);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

}
