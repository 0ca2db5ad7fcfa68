/*
 * A popup showing one line of content and a single left button whose tap is forwarded to the
 * listener given in the constructor. The constructor inflates the layout, fills both texts and
 * only then wires the click, because the click binding needs the looked-up button. Showing and
 * dismissing both use a centre scale animation. Showing offsets the popup relative to the anchor
 * with no vertical shift.
 */
package com.solmelio.gansu.me.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.solmelio.gansu.me.R;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmCountPopup extends BasePopupWindow {

    TextView leftButton;

    TextView contentView;
    /**
     * Called without a null check when the left button is tapped, so callers must pass a non-null
     * listener.
     */
    OnLeftClickListener listener;

    public ConfirmCountPopup(Context context, String content, String leftText, OnLeftClickListener listener) {
        super(context);
        setContentView(R.layout.pop_confirm_count);
        setBackPressEnable(true);

        setOutSideDismiss(true);
        this.listener = listener;
        contentView = findViewById(R.id.tv_content);
        leftButton = findViewById(R.id.tv_left);

        contentView.setText(content);
        leftButton.setText(leftText);
        bindView();
        setAlignBackground(false);
    }

    private void bindView() {
        setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (view.getId() == R.id.tv_left) {
                    // The popup is not dismissed here; closing it after the tap is left to the
                    // listener or to back and outside touches.
                    listener.onleftClick();
                }
            }
        }, leftButton);


    }
    @Override
    protected Animation onCreateDismissAnimation() {

        return razerdp.util.animation.AnimationHelper.asAnimation().withScale(razerdp.util.animation.ScaleConfig.CENTER).toDismiss();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return razerdp.util.animation.AnimationHelper.asAnimation().withScale(razerdp.util.animation.ScaleConfig.CENTER).toShow();
    }

    @Override
    public void showPopupWindow(View anchorView) {
        setOffsetX(-getWidth());//向左偏移自身宽度
        setOffsetY(0);//normal，无偏移


        super.showPopupWindow(anchorView);
    }

    public interface OnLeftClickListener {
        void onleftClick();
    }
}
