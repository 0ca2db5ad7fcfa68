/*
 * A dialog that offers two payment choices and a cancel action for one recharge preset. The caller
 * sets the preset, the callback and an optional dismiss listener before showing it. The dialog
 * attaches to an Activity, picks its theme in onCreate, then inflates, binds and places its window
 * at the bottom in onCreateView. Any of the three clicks closes the dialog, and the two payment
 * rows first pass the preset to the callback.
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

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.R2;
import com.solmelio.gansu.core.listener.RechargePresetListener;
import com.solmelio.gansu.dao.model.response.allive.RechargePresetBean;

public class AlLivePayDialogFragment extends DialogFragment {
    /**
     * Set in onAttach, which casts the context, so the host must be an Activity.
     */
    protected Activity activity;
    protected DialogInterface.OnDismissListener dismissListener;
    private Unbinder unbinder;

    //打赏弹窗样式
    private boolean isBottomStyle;

    public AlLivePayDialogFragment() {}

    public AlLivePayDialogFragment(boolean isBottomStyle) {
        this.isBottomStyle = isBottomStyle;
    }

    /**
     * Protected so subclasses can change placement. By default the window sits at the bottom,
     * fills the width, wraps its content height and has no decor padding.
     */
    protected WindowManager.LayoutParams createWindowParams(Window window) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        layoutParams.windowAnimations = R.style.DialogGiftFragmentStyle;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return layoutParams;
    }

    private RechargePresetListener payCallback;
    private RechargePresetBean presetBean;

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setPresetBean(RechargePresetBean presetBean) {
        this.presetBean = presetBean;
    }

    public void setPayCallback(RechargePresetListener callback) {
        this.payCallback = callback;
    }

    /**
     * requireDialog throws if there is no dialog, so this runs only from onCreateView, after
     * DialogFragment has created the dialog.
     */
    protected void setupWindow() {
        Window window = requireDialog().getWindow();
        if (window != null) {
            // A transparent background lets the layout's own shape show in place of the default
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            DisplayMetrics dm = new DisplayMetrics();
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // With ADJUST_NOTHING, an open keyboard does not resize or move the bottom-anchored
            // window.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            window.setAttributes(this.createWindowParams(window));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.activity = (Activity) context;//获取所依附的activity
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set here, before the dialog is built; a later call has no effect on
        // the dialog that is already shown.
        setStyle(STYLE_NORMAL, isBottomStyle ? R.style.BottomDialog : R.style.DialogGiftFragmentStyle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pay, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setupWindow();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The caller's listener runs before the framework's own dismiss handling.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }

    /**
     * The bound ids come from R2 in the annotation and are compared against R ids at runtime in
     * the body.
     */
    @OnClick({R2.id.tv_cancel, R2.id.ll_ali, R2.id.ll_wechat})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Cancel skips the callback. ll_ali calls onRechargeSelected and ll_wechat calls
        // onRechargeConfirmed, both with the same preset, so payCallback must be set before either
        // row can be tapped.
        if (id != R.id.tv_cancel) {
            if (id == R.id.ll_ali) {
                payCallback.onRechargeSelected(presetBean);
            } else if (id == R.id.ll_wechat) {
                payCallback.onRechargeConfirmed(presetBean);
            }
        }

        // Runs for all three clicks, so the dialog closes after the callback returns, and
        // onDismiss then notifies dismissListener.
        dismiss();
    }
}
