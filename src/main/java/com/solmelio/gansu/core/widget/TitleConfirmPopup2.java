/*
 * Shows a modal two-button confirmation popup from the pop_title_confirm layout, whose message can
 * be any CharSequence, so styled spans passed in are kept. Back press and outside taps are
 * disabled. The buttons only forward to the TitleConfirmClickListener, which must dismiss the
 * popup itself. Both buttons are always shown, even with an empty label.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.solmelio.gansu.core.R;

import razerdp.basepopup.BasePopupWindow;

public class TitleConfirmPopup2 extends BasePopupWindow {

    TextView leftButton;
    TextView rightButton;

    TitleConfirmClickListener listener;

    public TitleConfirmPopup2(Context context, CharSequence content, String btnLeft, String btnRight,
                              TitleConfirmClickListener listener) {
        super(context);
        setContentView(R.layout.pop_title_confirm);

        this.listener = listener;
        setBackPressEnable(false);
        setOutSideDismiss(false);

        TextView contentView = findViewById(R.id.tv_content);
        leftButton = findViewById(R.id.tv_left);
        rightButton = findViewById(R.id.tv_right);

        contentView.setText(content);

        leftButton.setText(btnLeft);
        rightButton.setText(btnRight);

        bindView();

        setAlignBackground(false);
    }

    private void bindView() {
        setViewClickListener((v) -> {
            int id = v.getId();
            if (id == R.id.tv_left) {
                listener.onleftClick();
            } else if (id == R.id.tv_right) {
                listener.onRightClick();
            }
        }, leftButton, rightButton);
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the popup's context
     * resources; it can be called any time after construction, since rightButton is set there.
     */
    public void setRightTextColor(@ColorRes int color) {
        rightButton.setTextColor(getContext().getResources().getColor(color));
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
        // Moves the popup left by its own width from the anchor before showing it, with no
        // vertical shift.
        setOffsetX(-getWidth());
        setOffsetY(0);
        super.showPopupWindow(anchor);
    }

    public interface TitleConfirmClickListener {
        void onleftClick();

        void onRightClick();
    }
}
