// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: the base of the pickers: a panel shown at the
// bottom of the activity over a dimmed background (a tap outside cancels), with the caller's
// custom layout (or a default cancel/title/confirm bar) above the wheels.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

public abstract class BasePickerView {

    protected final Context context;
    protected final PickerOptions mPickerOptions;
    protected ViewGroup contentContainer;
    private FrameLayout rootView;
    private ViewGroup decorView;
    private boolean showing;
    private OnDismissListener onDismissListener;
    protected View clickView;

    public BasePickerView(Context context, PickerOptions options) {
        this.context = context;
        this.mPickerOptions = options;
    }

    /** Builds the panel: custom layout or default bar, then the wheels; returns where wheels go. */
    protected ViewGroup initViews() {
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        rootView.setOnClickListener(v -> {
            if (mPickerOptions.cancelable) {
                dismiss();
            }
        });
        contentContainer = new LinearLayout(context);
        ((LinearLayout) contentContainer).setOrientation(LinearLayout.VERTICAL);
        contentContainer.setClickable(true);
        contentContainer.setBackgroundColor(mPickerOptions.bgColorWheel != 0 ? mPickerOptions.bgColorWheel : Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        rootView.addView(contentContainer, lp);

        ViewGroup wheelParent = null;
        if (mPickerOptions.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            if (mPickerOptions.customListener != null) {
                mPickerOptions.customListener.customLayout(custom);
            }
            wireDefaultButton(custom, "btnSubmit", true);
            wireDefaultButton(custom, "btnCancel", false);
            View holder = findByName(custom, mPickerOptions.pickerType == PickerOptions.TYPE_PICKER_TIME
                    ? "timepicker" : "optionspicker");
            if (holder instanceof ViewGroup) {
                wheelParent = (ViewGroup) holder;
            }
        } else {
            LinearLayout bar = new LinearLayout(context);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            if (mPickerOptions.bgColorTitle != 0) {
                bar.setBackgroundColor(mPickerOptions.bgColorTitle);
            }
            Button cancel = new Button(context);
            cancel.setText(mPickerOptions.textContentCancel != null ? mPickerOptions.textContentCancel : "取消");
            if (mPickerOptions.textColorCancel != 0) {
                cancel.setTextColor(mPickerOptions.textColorCancel);
            }
            cancel.setOnClickListener(v -> dismiss());
            TextView title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setText(mPickerOptions.textContentTitle);
            if (mPickerOptions.textColorTitle != 0) {
                title.setTextColor(mPickerOptions.textColorTitle);
            }
            Button submit = new Button(context);
            submit.setText(mPickerOptions.textContentConfirm != null ? mPickerOptions.textContentConfirm : "确定");
            if (mPickerOptions.textColorConfirm != 0) {
                submit.setTextColor(mPickerOptions.textColorConfirm);
            }
            submit.setOnClickListener(v -> {
                clickView = v;
                returnData();
                dismiss();
            });
            bar.addView(cancel);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            bar.addView(submit);
            contentContainer.addView(bar);
        }
        if (wheelParent == null) {
            LinearLayout wheels = new LinearLayout(context);
            wheels.setOrientation(LinearLayout.HORIZONTAL);
            wheels.setGravity(Gravity.CENTER);
            contentContainer.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            wheelParent = wheels;
        }
        return wheelParent;
    }

    private View findByName(View root, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id != 0 ? root.findViewById(id) : null;
    }

    /** Like the library, a btnSubmit/btnCancel in the custom layout works unless the caller wired it. */
    private void wireDefaultButton(View custom, String idName, boolean submit) {
        View button = findByName(custom, idName);
        if (button == null || button.hasOnClickListeners()) {
            return;
        }
        button.setOnClickListener(v -> {
            if (submit) {
                clickView = v;
                returnData();
            }
            dismiss();
        });
    }

    /** Reports the current selection to the select listener. */
    public abstract void returnData();

    /**
     * The panel appears at once in this stub, unlike the library, which slides it up from the
     * bottom with an animation.
     */
    public void show() {
        if (showing) {
            return;
        }
        if (decorView == null) {
            if (context instanceof Activity) {
                decorView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
            }
        }
        if (decorView != null && rootView != null) {
            decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showing = true;
    }

    public void show(View v) {
        clickView = v;
        show();
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (decorView != null && rootView != null) {
            // The panel is removed at once here, unlike the library, which plays a slide-out
            // animation before removing it.
            decorView.removeView(rootView);
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    public BasePickerView setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public View findViewById(int id) {
        return contentContainer != null ? contentContainer.findViewById(id) : null;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
