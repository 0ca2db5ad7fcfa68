/*
 * Shows a popup with copy, open and cancel actions: copy and open are forwarded to the
 * PopupActionListener, while cancel only closes it. It fades in and out and opens to the left of
 * its anchor.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelio.gansu.core.R;

import razerdp.basepopup.BasePopupWindow;

public class ShopActionPopup extends BasePopupWindow {

    TextView copyView;
    TextView openView;
    LinearLayout cancelLayout;
    PopupActionListener listener;

    /**
     * The listener is stored before bindView so that the click handler can reach it.
     */
    public ShopActionPopup(Context context, PopupActionListener l) {
        super(context);
        setContentView(R.layout.al_pop_shop);
        copyView = findViewById(R.id.tv_copy);
        openView = findViewById(R.id.tv_open);
        cancelLayout = findViewById(R.id.ll_cancel);
        cancelLayout.setOnClickListener(v -> dismiss());
        this.listener = l;
        bindView();
        setAlignBackground(false);
    }

    /**
     * One click handler serves both views and dispatches by view id.
     */
    private void bindView() {
        setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_copy) {
                    listener.onCopy();
                } else if (v.getId() == R.id.tv_open) {
                    listener.onOpen();
                }
            }
        }, copyView, openView);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return razerdp.util.animation.AnimationHelper.asAnimation().withAlpha(razerdp.util.animation.AlphaConfig.IN).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return razerdp.util.animation.AnimationHelper.asAnimation().withAlpha(razerdp.util.animation.AlphaConfig.OUT).toDismiss();
    }

    /**
     * The negative offset equal to the popup's own width moves it left of the anchor; for example
     * a width of 300 gives an x offset of -300. Both offsets are set again on every show.
     */
    @Override
    public void showPopupWindow(View anchor) {
        // Place the popup to the left of the anchor
        setOffsetX(-getWidth());
        setOffsetY(0);
        super.showPopupWindow(anchor);
    }

    public interface PopupActionListener {
        void onCopy();
        void onOpen();
    }
}
