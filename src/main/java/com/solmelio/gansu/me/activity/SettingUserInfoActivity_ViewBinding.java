/*
 * Connects SettingUserInfoActivity to the views of a root view. It finds the close button, avatar
 * image, nickname field and finish button, stores each in the activity's fields, and sends clicks
 * on all four to onViewClicked. Each view is also kept here so unbind can detach its listener.
 * unbind clears everything once; a second call throws IllegalStateException.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

public class SettingUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which marks the binding as cleared.
     */
    private SettingUserInfoActivity target;

    /**
     * These four fields keep the views that carry click listeners, so unbind can detach them.
     */
    private View rightBtnView;

    private View avatarView;

    private View nicknameView;

    private View finishBtnView;

    @UiThread
    public SettingUserInfoActivity_ViewBinding(SettingUserInfoActivity target) {
        // The decor view is the search root, so ids anywhere in the activity's window resolve.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingUserInfoActivity_ViewBinding(final SettingUserInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each view is found once as a View and then cast to its field type. A missing id or wrong
        // type fails, and the quoted text names the field and method in the error.
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
        rightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'avatarIv' and method 'onViewClicked'");
        target.avatarIv = Utils.castView(view, R.id.iv_avatar, "field 'avatarIv'", ImageView.class);
        avatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_nickname, "field 'nicknameEt' and method 'onViewClicked'");
        target.nicknameEt = Utils.castView(view, R.id.et_nickname, "field 'nicknameEt'", EditText.class);
        nicknameView = view;
        // The nickname field also gets a click listener, but onViewClicked has no branch for its
        // id, so these clicks have no effect.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_finish, "field 'finishBtn' and method 'onViewClicked'");
        target.finishBtn = Utils.castView(view, R.id.btn_finish, "field 'finishBtn'", Button.class);
        finishBtnView = view;
        // The finish button's clicks reach onViewClicked, which calls submitNickname. The
        // debouncing listener drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before this.target is nulled, so its fields can still be
        // cleared below.
        SettingUserInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rightBtn = null;
        target.avatarIv = null;
        target.nicknameEt = null;
        target.finishBtn = null;

        // Detaching the listeners releases the anonymous listeners that hold the activity.
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
        avatarView.setOnClickListener(null);
        avatarView = null;
        nicknameView.setOnClickListener(null);
        nicknameView = null;
        finishBtnView.setOnClickListener(null);
        finishBtnView = null;
    }
}
