/*
 * Gives bottom-anchored dialog fragments a shared base: a frameless style, a transparent window
 * and no background dimming. onCreateView inflates the subclass layout, then calls setupWindow,
 * bindViews, initData and initExtra in that order, so subclasses can count on bound views when
 * their data setup runs. Subclasses change placement by overriding getGravity, hasNoPadding and
 * isFullHeight, which buildLayoutParams reads while the window is being configured.
 */
package com.solmelio.gansu.core.gift.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.core.R;

public abstract class BaseBottomDialog extends DialogFragment {

    /**
     * Set in onAttach and used by subclasses to build adapters and presenters; null until the
     * fragment is attached.
     */
    protected Activity activity;
    /**
     * Only stored here; subclasses call it from their own onDismiss overrides.
     */
    protected DialogInterface.OnDismissListener dismissListener;
    protected View rootView;
    protected Callback2 callback;

    protected int getStyleResId() {
        return R.style.DialogFragmentStyle;
    }

    /**
     * Changes the window's own attribute object and returns it. With the default hasNoPadding of
     * true the decor has no inset; otherwise it gets 26dp on each side and 64dp at the bottom.
     * Width always fills the screen, and height fills it only when isFullHeight is true.
     */
    protected WindowManager.LayoutParams buildLayoutParams(Window win) {
        WindowManager.LayoutParams params = win.getAttributes();
        if (hasNoPadding()) {
            win.getDecorView().setPadding(0, 0, 0, 0);
        } else {
            win.getDecorView().setPadding(DensityUtils.dp2px(26), 0, DensityUtils.dp2px(26), DensityUtils.dp2px(64));
        }

        // The dialog style resource also serves as the window animation set.
        params.windowAnimations = getStyleResId();
        params.gravity = getGravity();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = isFullHeight() ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        return params;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    /**
     * 设定Fragment的窗体效果
     */
    protected void setupWindow() {
        Window win = getDialog().getWindow();
        if (win == null) {
            return;
        }
        // A transparent window background lets the inflated layout draw its own shape without the
        // default dialog frame.
        win.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        win.setAttributes(buildLayoutParams(win));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast, so attaching to a context that is not an Activity throws
        // ClassCastException.
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, getStyleResId());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        setupWindow();
        // bindViews must run before initData, because subclasses fill their view fields in
        // bindViews and use them in initData.
        bindViews(rootView);
        initData();
        initExtra();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 背景不变暗
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        winParams.dimAmount = 0.0f;
        win.setAttributes(winParams);
    }

    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initExtra();

    protected abstract void bindViews(View rootView);

    protected boolean hasNoPadding() {
        return true;
    }

    protected boolean isFullHeight() {
        return false;
    }

    /**
     * Generic event hook that takes an integer event type plus any number of payload objects; this
     * class only stores the callback and never calls it.
     */
    public interface Callback2 {
        void onEvent(int type, Object... params);
    }
}
