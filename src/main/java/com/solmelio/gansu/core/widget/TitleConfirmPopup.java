/*
 * Popup that shows a title and two labelled text buttons, passing left and right clicks to a
 * ConfirmListener. Clicks do not dismiss the popup, so the caller decides when to close it.
 * Showing and dismissing use a scale animation from the centre. When shown against an anchor, the
 * popup is shifted left by its own width.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.solmelio.gansu.core.R;

import razerdp.basepopup.BasePopupWindow;

public class TitleConfirmPopup extends BasePopupWindow {
    TextView leftView, rightView;
    ConfirmListener listener;

    public TitleConfirmPopup(Context context, String title, String left, String right, ConfirmListener listener) {
        super(context);
        setContentView(R.layout.pop_title_confirm);
        this.listener = listener;
        TextView titleView = findViewById(R.id.tv_content);
        leftView = findViewById(R.id.tv_left);
        rightView = findViewById(R.id.tv_right);
        titleView.setText(title);
        leftView.setText(left);
        rightView.setText(right);

        // Click handling is attached after the views are found, since setViewClickListener is
        // given those view references.
        bindView();
        setAlignBackground(false);

    }

    private void bindView() {
        setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_left) {
                    // The popup stays open after either click, and the listener given to the
                    // constructor is called without a null check.
                    listener.onleftClick();
                } else if (id == R.id.tv_right) {
                    listener.onRightClick();
                }
            }
        }, leftView, rightView);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Shows by scaling up from the popup's centre; the matching dismiss animation below scales
        // back down from the same point.
        return razerdp.util.animation.AnimationHelper.asAnimation().withScale(razerdp.util.animation.ScaleConfig.CENTER).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return razerdp.util.animation.AnimationHelper.asAnimation().withScale(razerdp.util.animation.ScaleConfig.CENTER).toDismiss();
    }


    public interface ConfirmListener {
        void onleftClick();

        void onRightClick();
    }

    @Override
    public void showPopupWindow(View v) {
        // A negative X offset equal to the popup's width moves it one popup-width to the left of
        // where it would otherwise sit relative to the anchor.
        setOffsetX(-getWidth());
        setOffsetY(0);
        super.showPopupWindow(v);
    }


}
