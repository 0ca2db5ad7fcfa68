/*
 * Builds a confirmation popup from the pop_confirm_award layout and fills its message and
 * right-button label from the constructor arguments. The left button only dismisses the popup. The
 * right button hands control to the AwardClickListener and leaves the popup open, so the caller
 * has to close it after that. The popup scales in and out from its center.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.solmelio.gansu.core.R;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmAwardPopup extends BasePopupWindow {

    TextView leftButton;
    TextView rightButton;

    AwardClickListener listener;

    /**
     * listener must be non-null, because a tap on the right button calls it without any check.
     */
    public ConfirmAwardPopup(Context context, String content, String btnRight, AwardClickListener listener) {
        super(context);
        setContentView(R.layout.pop_confirm_award);

        this.listener = listener;

        leftButton = findViewById(R.id.tv_left);
        rightButton = findViewById(R.id.tv_right);

        bindView();
        TextView contentView = findViewById(R.id.tv_content);
        contentView.setText(content);
        setAlignBackground(false);
        rightButton.setText(btnRight);

    }

    private void bindView() {
        setViewClickListener((v) -> {
            int id = v.getId();
            if (id == R.id.tv_left) {
                dismiss();
            } else if (id == R.id.tv_right) {
                listener.onRightClick();
            }
        }, leftButton, rightButton);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return razerdp.util.animation.AnimationHelper.asAnimation().withScale(razerdp.util.animation.ScaleConfig.CENTER).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return razerdp.util.animation.AnimationHelper.asAnimation().withScale(razerdp.util.animation.ScaleConfig.CENTER).toDismiss();
    }

    @Override
    public void showPopupWindow(View anchor) {
        // Shifts the popup left by its own current width relative to the anchor, with no vertical
        // shift.
        setOffsetX(-getWidth());
        setOffsetY(0);
        super.showPopupWindow(anchor);
    }

    public interface AwardClickListener {
        void onRightClick();
    }
}
