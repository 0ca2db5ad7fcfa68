/*
 * A CustomDialog driven by its own builder. The setters write the layout, cancel options, gravity,
 * animation and click listeners straight into one dialog instance. Each final method stores the
 * convert listener and returns that same instance. Because the builder holds a single dialog,
 * calling a final method twice returns the same object with the later listener.
 */
package com.solmelio.gansu.common.widget;

import android.app.Dialog;

import androidx.fragment.app.FragmentManager;

/**
 * A dialog made from a layout, set up by its builder; the listener given last gets the layout's
 * view to fill in.
 */
public class CommonDialogFragment extends CustomDialog {

    /**
     * The shown dialog window (null while not shown).
     */
    public Dialog currentDialog() {
        return getDialog();
    }

    @Override
    public CommonDialogFragment show(FragmentManager manager) {
        // Overridden so the return type is CommonDialogFragment, letting callers chain without a
        // cast. showDialog does nothing when the fragment is already added or the manager's state
        // is saved.
        showDialog(manager);
        return this;
    }

    public static class Builder {
        private final CommonDialogFragment dialog = new CommonDialogFragment();

        public Builder setLayoutId(int layoutRes) {
            dialog.layoutRes = layoutRes;
            return this;
        }

        public Builder setLayoutRes(int layoutRes) {
            return setLayoutId(layoutRes);
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.dialogCancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialog.outsideCancelable = cancel;
            return this;
        }

        public Builder setOutsideCancelable(boolean cancel) {
            return setCanceledOnTouchOutside(cancel);
        }

        public Builder setCancelOutside(boolean cancel) {
            return setCanceledOnTouchOutside(cancel);
        }

        public Builder setGravity(int gravity) {
            dialog.gravity = gravity;
            return this;
        }

        public Builder setAnimationStyle(int style) {
            dialog.animationStyle = style;
            return this;
        }

        public Builder setAnimStyle(int style) {
            return setAnimationStyle(style);
        }

        public Builder addOnClickListener(int viewId, android.view.View.OnClickListener listener) {
            // putClick stores the listener so it is attached when the view is created, and
            // attaches it at once if the view already exists.
            dialog.putClick(viewId, listener);
            return this;
        }

        /**
         * Does not show the dialog; the caller must still call show.
         */
        public CommonDialogFragment build(ViewConvertListener listener) {
            dialog.convertListener = listener;
            return dialog;
        }

        public CommonDialogFragment create(ViewConvertListener listener) {
            return build(listener);
        }

        public CommonDialogFragment setOnViewCreated(ViewConvertListener listener) {
            return build(listener);
        }

        public CommonDialogFragment setConvertListener(ViewConvertListener listener) {
            return build(listener);
        }

        public CommonDialogFragment setViewConvertListener(ViewConvertListener listener) {
            return build(listener);
        }
    }
}
