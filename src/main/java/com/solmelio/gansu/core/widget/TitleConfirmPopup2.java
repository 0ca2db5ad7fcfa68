package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.solmelio.gansu.core.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Two-button confirm dialog with no title. Content is a CharSequence, so callers can pass styled
 * spans directly. Back press and outside touches do not close it.
 */
public class TitleConfirmPopup2 extends BasePopupWindow {

    TextView leftButton;
    TextView rightButton;

    TitleConfirmClickListener listener;

    public TitleConfirmPopup2(Context context, CharSequence content, String btnLeft, String btnRight,
                              TitleConfirmClickListener listener) {
        super(context);

        this.listener = listener;
        setBackPressEnable(false);
        setAllowDismissWhenTouchOutside(false);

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
     * Takes a color resource id, not a color value. Resources.getColor throws NotFoundException
     * for an id that is not a resource.
     */
    public void setRightTextColor(@ColorRes int color) {
        rightButton.setTextColor(getContext().getResources().getColor(color));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_title_confirm);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }

    @Override
    public void showPopupWindow(View anchor) {
        // Shifts the popup left by its own width relative to the anchor.
        setOffsetX(-getWidth());
        setOffsetY(0);
        super.showPopupWindow(anchor);
    }

    public interface TitleConfirmClickListener {
        void onleftClick();

        void onRightClick();
    }
}
