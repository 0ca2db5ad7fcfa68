/*
 * Shows a spinner dialog, with optional white text, on a translucent dark rounded box. A single
 * static reference tracks the dialog shown now. Every show path goes through create, which closes
 * the tracked dialog before showing and tracking the new one. Every dismiss alias clears the
 * reference and closes that dialog. The dialog is still returned, even when it is never shown
 * because its activity is finishing.
 */
package com.solmelio.gansu.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The app's one "please wait" dialog: a spinner with a message. Showing a new one closes the one
 * shown before; dismiss() (and its other names) closes the one shown now.
 */
public class LoadingDialog2 {

    /**
     * The dialog shown now, or null. It is set only in showDialog and cleared by dismiss or by
     * that dialog's own dismiss callback.
     */
    private static Dialog current;

    public static Dialog create(Context context, String message, boolean cancelable,
                                DialogInterface.OnDismissListener onDismiss) {
        Dialog dialog = new Dialog(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (20 * density);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);
        box.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setPadding(0, pad / 2, 0, 0);
            box.addView(text);
        }
        dialog.setContentView(box);
        if (dialog.getWindow() != null) {
            // A transparent window background, so only the rounded box is visible around the
            // content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(cancelable);
        // Outside taps never close it; back closes it only when cancelable is true.
        dialog.setCanceledOnTouchOutside(false);
        final DialogInterface.OnDismissListener listener = onDismiss;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Cleared only if this dialog is still the tracked one, so a late dismiss report
                // from an earlier dialog leaves a newer one tracked. dismiss() nulls current
                // first, so this check fails in that case, yet the caller's listener still runs.
                if (current == d) {
                    current = null;
                }
                if (listener != null) {
                    listener.onDismiss(d);
                }
            }
        });
        showDialog(dialog, context);
        return dialog;
    }

    private static void showDialog(Dialog dialog, Context context) {
        // Closes any earlier dialog first, so at most one is tracked at a time.
        dismiss();
        // A finishing activity cannot show a window. The dialog is left untracked and unshown, and
        // the caller still gets it back.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        current = dialog;
        dialog.show();
    }

    public static Dialog show(Context context) {
        return create(context, null, false, null);
    }

    public static Dialog show(Context context, String message) {
        return create(context, message, false, null);
    }

    public static Dialog show(Context context, String message, boolean cancelable,
                              DialogInterface.OnDismissListener onDismiss) {
        return create(context, message, cancelable, onDismiss);
    }

    public static Dialog showDialog(Activity activity, String message, boolean cancelable,
                                    DialogInterface.OnDismissListener onDismiss) {
        return create(activity, message, cancelable, onDismiss);
    }

    public static Dialog showLoading(Context context, String message) {
        return create(context, message, false, null);
    }

    public static Dialog showLoading(Context context, String message, boolean cancelable,
                                     DialogInterface.OnDismissListener onDismiss) {
        return create(context, message, cancelable, onDismiss);
    }

    public static void dismiss() {
        // The reference is cleared before closing, so a repeated call finds nothing, and the
        // dismiss callback sees the dialog as no longer tracked.
        Dialog dialog = current;
        current = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
                // the window's activity is already gone
            }
        }
    }

    public static void hideLoading() {
        dismiss();
    }

    public static void dismissLoading() {
        dismiss();
    }
}
