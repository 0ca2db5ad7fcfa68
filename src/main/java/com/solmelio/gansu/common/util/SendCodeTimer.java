package com.solmelio.gansu.common.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Count-down on the "send code" button: while it runs the button shows the seconds left
 * ("59s") and cannot be pressed; at the end it shows its text again and can be pressed.
 */
public class SendCodeTimer extends CountDownTimer {

    private final Context context;
    private final TextView view;
    private final String finishText;
    private final int finishColorRes;

    public SendCodeTimer(Context context, TextView view, long millisInFuture, long countDownInterval) {
        this(context, view, millisInFuture, countDownInterval, null, 0);
    }

    public SendCodeTimer(Context context, TextView view, long millisInFuture, long countDownInterval,
                         String finishText, int finishColorRes) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.view = view;
        this.finishText = finishText != null ? finishText : String.valueOf(view.getText());
        this.finishColorRes = finishColorRes;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setClickable(false);
        view.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setClickable(true);
        view.setText(finishText);
        if (finishColorRes != 0) {
            view.setTextColor(ContextCompat.getColor(context, finishColorRes));
        }
    }
}
