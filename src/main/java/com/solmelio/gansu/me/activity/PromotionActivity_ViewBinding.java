/*
 * Wires PromotionActivity's view fields to views found under a root view, and sends clicks on the
 * back, invite and copy-code buttons to the activity's onViewClicked. The constructor looks up
 * each required view by id, casts it to the field's type and stores it on the activity. It also
 * keeps the three clickable views here so unbind can detach their listeners. unbind nulls the
 * activity's fields and those listeners, and a second call throws IllegalStateException.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

public class PromotionActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; that null is what makes a repeated unbind throw.
     */
    private PromotionActivity target;

    /**
     * Held only so unbind can remove the listener set in the constructor.
     */
    private View leftBtnView;
    private View btnInviteView;
    private View btnCopyCodeView;

    @UiThread
    public PromotionActivity_ViewBinding(PromotionActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PromotionActivity_ViewBinding(PromotionActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's findRequiredView throws if the id is absent under source, so a layout
        // missing any of these ids fails here at bind time.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        leftBtnView = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
        // handled, then passes the clicked view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
        target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
        target.imgInviteQrcode = Utils.findRequiredViewAsType(source, R.id.img_invite_qrcode, "field 'imgInviteQrcode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onViewClicked'");
        target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", Button.class);
        btnInviteView = view;
        // All three buttons share onViewClicked, which must tell them apart by the view it
        // receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_copy_code, "field 'btnCopyCode' and method 'onViewClicked'");
        target.btnCopyCode = Utils.castView(view, R.id.btn_copy_code, "field 'btnCopyCode'", Button.class);
        btnCopyCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.contentView = Utils.findRequiredViewAsType(source, R.id.ll_invite_code_window, "field 'contentView'", LinearLayout.class);
        target.tvDiscribe = Utils.findRequiredViewAsType(source, R.id.tv_discribe, "field 'tvDiscribe'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromotionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.leftBtn = null;
        target.titleTv = null;
        target.rightBtn = null;
        target.tvInviteNum = null;
        target.tvInviteCode = null;
        target.imgInviteQrcode = null;
        target.btnInvite = null;
        target.btnCopyCode = null;
        target.contentView = null;
        target.tvDiscribe = null;

        // The views are reached through the references kept here, because the activity's fields
        // have already been nulled above.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        btnInviteView.setOnClickListener(null);
        btnInviteView = null;
        btnCopyCodeView.setOnClickListener(null);
        btnCopyCodeView = null;
    }
}
