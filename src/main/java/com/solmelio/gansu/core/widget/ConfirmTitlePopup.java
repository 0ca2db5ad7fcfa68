/*
 * Builds a modal confirmation popup with a title, a message and up to two buttons from the
 * pop_confirm_title layout. Back press and taps outside do not close it, and neither button
 * dismisses it, so the ConfirmTitleClickListener callbacks are the only way out and must close it
 * themselves. The message is rendered from HTML markup when it is non-empty. When no left label is
 * given, the left button and its divider are hidden.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelio.gansu.core.R;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmTitlePopup extends BasePopupWindow {

    TextView leftButton;
    TextView rightButton;
    TextView titleView;
    View divider;

    ConfirmTitleClickListener listener;

    public ConfirmTitlePopup(Context context, String title, String content, String btnLeft, String btnRight, ConfirmTitleClickListener listener) {
        super(context);
        setContentView(R.layout.pop_confirm_title);

        this.listener = listener;
        setBackPressEnable(false);
        setOutSideDismiss(false);

        RelativeLayout rootView = findViewById(R.id.root_view);
        rootView.setClickable(false);

        TextView contentView = findViewById(R.id.tv_content);
        titleView = findViewById(R.id.tv_title);
        leftButton = findViewById(R.id.tv_left);
        rightButton = findViewById(R.id.tv_right);
        divider = findViewById(R.id.v_line);

        // Null or empty content is set unchanged; any other content is parsed as HTML, so tags
        // such as bold render as styling rather than as literal text.
        if (TextUtils.isEmpty(content)) {
            contentView.setText(content);
        } else {
            contentView.setText(Html.fromHtml(content));
        }

        titleView.setText(title);
        // With no left label only the right button remains, and hiding the divider keeps a stray
        // separator from showing beside it.
        if (TextUtils.isEmpty(btnLeft)) {
            leftButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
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
        setOffsetX(-getWidth());
        setOffsetY(0);
        super.showPopupWindow(anchor);
    }

    public interface ConfirmTitleClickListener {
        void onleftClick();

        void onRightClick();
    }
}
