/*
 * Asks for a gift count in a popup with a text field and a send button. On construction it focuses
 * the field and opens the soft keyboard after a 200 ms delay. On send it checks that the text is a
 * whole number of at least 1. It then passes the raw text to the GiftSendListener, if one is set,
 * and dismisses itself.
 */
package com.solmelio.gansu.core.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.luck.picture.lib.media.utils.AndroidUtil;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.R;

import razerdp.basepopup.BasePopupWindow;

public class GiftInputPopup extends BasePopupWindow implements View.OnClickListener {

    private Context context;
    private EditText input;
    private Button sendButton;
    private GiftSendListener listener;

    /**
     * context must be an Activity, because the delayed keyboard call casts it to one.
     */
    public GiftInputPopup(Context context) {
        super(context);
        setContentView(R.layout.view_gift_input_count);
        this.context = context;
        this.input = findViewById(R.id.et_comment);
        this.sendButton = findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        input.performClick();
        // 延迟弹出软键盘
        input.postDelayed(() -> AndroidUtil.showSoftInput((Activity) context, input), 200);
    }

    public void setListener(GiftSendListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send) {
            // Empty input shows a toast and returns, leaving the popup open for another try.
            if (TextUtils.isEmpty(input.getText().toString())) {
                ToastUtils.showShort("选择礼物数");
                return;
            }
            // Text that is not an int, including digits beyond int range, is rejected along with
            // values below 1, so 1 is accepted.
            int count;
            try {
                count = Integer.parseInt(input.getText().toString());
            } catch (NumberFormatException e) {
                count = 0;
            }
            if (count < 1) {
                ToastUtils.showShort("礼物数需要大于1");
                return;
            }
            if (listener != null) {
                // The raw text is sent, not the parsed count, so input 007 passes the check as 7
                // but reaches the listener as 007.
                listener.onSend(v, input.getText().toString());
            }
            dismiss();
        }
    }

    public interface GiftSendListener {
        void onSend(View v, String content);
    }

}
