/*
 * A DialogFragment whose content is inflated from a layout and then customised. Texts,
 * visibilities and click listeners are kept in sparse maps keyed by view id, applied when the view
 * is created, and applied at once if set while the view exists. onCreate sets cancelability, and
 * onCreateView builds the content and runs the convert listener last. onStart styles the window
 * and sets the outside-tap and back-key rules, and force overrides both cancel flags. Showing is
 * skipped when the fragment is already added or the manager's state is saved.
 */
package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog made from a layout. The builder sets the layout, texts, visibilities and click
 * listeners of views in it (also after create(), while the dialog shows), whether it can be
 * cancelled, and a "force" mode in which neither back nor an outside tap closes it.
 */
public class CustomDialog extends DialogFragment {

    public interface ViewConvertListener {
        void convertView(View view);
    }

    /**
     * Zero means no layout, and an empty View becomes the content.
     */
    protected int layoutRes;
    protected boolean dialogCancelable = true;
    protected boolean outsideCancelable = true;
    protected boolean force;
    protected int gravity = Gravity.CENTER;
    protected int animationStyle;
    protected ViewConvertListener convertListener;
    /**
     * A later setting for the same id replaces the earlier one.
     */
    private final SparseArray<CharSequence> texts = new SparseArray<>();
    private final SparseIntArray visibilities = new SparseIntArray();
    private final SparseArray<View.OnClickListener> clickListeners = new SparseArray<>();
    private View contentView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Settings and listeners given by the builder do not survive recreation.
            dismissAllowingStateLoss();
        }
        // Force wins over the builder's cancelable flag, so a forced dialog is not cancelable even
        // after setCancelable(true).
        setCancelable(dialogCancelable && !force);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // FEATURE_NO_TITLE must be requested before the dialog's content is set, so it is done
            // here and not in onStart.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        contentView = layoutRes != 0 ? inflater.inflate(layoutRes, container, false) : new View(inflater.getContext());
        // Stored settings are applied now that contentView exists. The convert listener runs after
        // them and can override any of them.
        for (int i = 0; i < texts.size(); i++) {
            applyText(texts.keyAt(i), texts.valueAt(i));
        }
        for (int i = 0; i < visibilities.size(); i++) {
            applyVisibility(visibilities.keyAt(i), visibilities.valueAt(i));
        }
        for (int i = 0; i < clickListeners.size(); i++) {
            applyClick(clickListeners.keyAt(i), clickListeners.valueAt(i));
        }
        if (convertListener != null) {
            convertListener.convertView(contentView);
        }
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(outsideCancelable && !force);
        if (force) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes the back key, so back does nothing; other keys
                    // return false and are handled normally.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own background and shape show
            // without the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            // Top or bottom dialogs span the full width, and others take 80% of the screen width,
            // e.g. 864 px on a 1080 px screen. The comparison is exact, so
            // BOTTOM|CENTER_HORIZONTAL gets the 80% width.
            params.width = gravity == Gravity.BOTTOM || gravity == Gravity.TOP
                    ? WindowManager.LayoutParams.MATCH_PARENT
                    : (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
            if (animationStyle != 0) {
                params.windowAnimations = animationStyle;
            }
            window.setAttributes(params);
        }
    }

    private void applyText(int id, CharSequence text) {
        View view = contentView == null ? null : contentView.findViewById(id);
        // Text is set only when the id resolves to a TextView, including subclasses such as
        // Button. Other views and missing ids are skipped.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    private void applyVisibility(int id, int visibility) {
        View view = contentView == null ? null : contentView.findViewById(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    private void applyClick(int id, View.OnClickListener listener) {
        View view = contentView == null ? null : contentView.findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * Before the view exists, applyText finds no contentView and does nothing, so onCreateView
     * applies the stored text instead.
     */
    void putText(int id, CharSequence text) {
        texts.put(id, text);
        applyText(id, text);
    }

    void putVisibility(int id, int visibility) {
        visibilities.put(id, visibility);
        applyVisibility(id, visibility);
    }

    void putClick(int id, View.OnClickListener listener) {
        clickListeners.put(id, listener);
        applyClick(id, listener);
    }

    /**
     * Shows the dialog (see showDialog) and returns it.
     */
    public CustomDialog show(FragmentManager manager) {
        showDialog(manager);
        return this;
    }

    /**
     * Shows the dialog unless it is already added.
     */
    public void showDialog(FragmentManager manager) {
        // Showing after the manager has saved its state would make the commit throw, so that case
        // is skipped. The tag is the class's simple name.
        if (!isAdded() && !manager.isStateSaved()) {
            show(manager, getClass().getSimpleName());
        }
    }

    public void dismissDialog() {
        if (isAdded()) {
            // dismissAllowingStateLoss lets this run even after the host's state is saved.
            dismissAllowingStateLoss();
        }
    }

    public static class Builder {
        private final CustomDialog dialog = new CustomDialog();

        public Builder(Context context) {
        }

        public Builder setLayout(int layoutRes) {
            dialog.layoutRes = layoutRes;
            return this;
        }

        public Builder setLayoutId(int layoutRes) {
            return setLayout(layoutRes);
        }

        public Builder setLayoutRes(int layoutRes) {
            return setLayout(layoutRes);
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.dialogCancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialog.outsideCancelable = cancel;
            return this;
        }

        /**
         * A forced dialog (e.g. a required update) cannot be closed by back or an outside tap.
         */
        public Builder setForce(boolean force) {
            dialog.force = force;
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            dialog.putText(viewId, text);
            return this;
        }

        public Builder setVisibility(int viewId, int visibility) {
            dialog.putVisibility(viewId, visibility);
            return this;
        }

        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            dialog.putClick(viewId, listener);
            return this;
        }

        public Builder addOnClickListener(int viewId, View.OnClickListener listener) {
            return setOnClickListener(viewId, listener);
        }

        public Builder setClickListener(int viewId, View.OnClickListener listener) {
            return setOnClickListener(viewId, listener);
        }

        public CustomDialog create() {
            return dialog;
        }

        /**
         * Stores the convert listener, which onCreateView runs on the inflated content after the
         * stored settings. The dialog is returned without being shown.
         */
        public CustomDialog create(ViewConvertListener listener) {
            dialog.convertListener = listener;
            return dialog;
        }
    }
}
