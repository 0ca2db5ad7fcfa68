/*
 * Builds a centred popup with a message and one button, all in code on a white rounded box. Back
 * and outside taps cannot close it, so the button is the only way out. Tapping it closes the popup
 * and then calls the confirm listener, if there is one.
 */
package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import razerdp.basepopup.BasePopupWindow;

/**
 * A blocking notice popup with one button (e.g. "signed in elsewhere" / "leave the live room").
 * It cannot be dismissed by back or an outside tap; the button closes it and runs the action.
 */
public class LoadingDialog extends BasePopupWindow {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public LoadingDialog(Context context, String message, String buttonText, final OnConfirmListener listener) {
        super(context);
        // Padding and corner radius are given in dp and turned into pixels; at density 2, 20 dp
        // becomes 40 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (20 * density);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);

        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextColor(Color.parseColor("#333333"));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        messageView.setGravity(Gravity.CENTER);
        box.addView(messageView);

        TextView button = new TextView(context);
        button.setText(buttonText);
        button.setTextColor(Color.parseColor("#F54D42"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        // Only top padding, so the button sits one padding below the message.
        button.setPadding(0, pad, 0, 0);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before the listener runs, so the action may open another
                // popup or screen without this one still covering it.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        box.addView(button);

        setContentView(box);
        setPopupGravity(Gravity.CENTER);
        // Both switches are off, so the user cannot skip the action by leaving the popup.
        setOutSideDismiss(false);
        setBackPressEnable(false);
    }
}
