package com.solmelio.gansu.core.utils;

import android.content.Context;
import android.widget.TextView;

import com.solmelio.gansu.core.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Centred prompt offering to open the branch-station page: the right button goes there, the left
 * one just closes. Both taps go to the callback.
 */
public class BranchPopup extends BasePopupWindow {

    private final BranchPopupCallback callback;

    public BranchPopup(Context context, BranchPopupCallback callback) {
        super(context);
        setContentView(R.layout.pop_branch);
        this.callback = callback;
        TextView leftButton = findViewById(R.id.tv_left);
        TextView rightButton = findViewById(R.id.tv_right);
        setViewClickListener(v -> {
            if (this.callback == null) {
                return;
            }
            if (v.getId() == R.id.tv_left) {
                this.callback.onleftClick();
            } else if (v.getId() == R.id.tv_right) {
                this.callback.onRightClick();
            }
        }, leftButton, rightButton);
    }

    public interface BranchPopupCallback {
        void onRightClick();

        void onleftClick();
    }
}
