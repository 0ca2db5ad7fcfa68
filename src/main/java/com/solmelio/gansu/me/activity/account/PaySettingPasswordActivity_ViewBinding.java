/*
 * Connects PaySettingPasswordActivity's six views to its fields. Clicks on the back button and the
 * complete button both go to the same onViewClicked method, which tells them apart by id. Views
 * are found under the root passed to the two-argument constructor, and the single-argument form
 * uses the window's decor view. unbind clears every bound field and both click listeners, then
 * marks itself cleared, so a second call throws IllegalStateException.
 */
package com.solmelio.gansu.me.activity.account;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.widget.PasswordEditText;

public class PaySettingPasswordActivity_ViewBinding implements Unbinder {
    private PaySettingPasswordActivity target;
    private View leftBtnView;
    /**
     * Kept only so unbind can remove the complete button's listener after the target's field has
     * been set to null.
     */
    private View completeView;

    @UiThread
    public PaySettingPasswordActivity_ViewBinding(PaySettingPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySettingPasswordActivity_ViewBinding(final PaySettingPasswordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        leftBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // A required view. If the layout lacks this id, or the view is not a TextView, binding
        // fails here with an IllegalStateException naming the field.
        view = Utils.findRequiredView(source, R.id.pay_setting_psw_complete_tv, "field 'pay_setting_psw_complete_tv' and method 'onViewClicked'");
        target.pay_setting_psw_complete_tv = Utils.castView(view, R.id.pay_setting_psw_complete_tv, "field 'pay_setting_psw_complete_tv'", TextView.class);
        completeView = view;
        // Debounced like the back button, so a quick double tap sends only one set-password
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.pay_password_et = Utils.findRequiredViewAsType(source, R.id.pay_password_et, "field 'pay_password_et'", PasswordEditText.class);
        target.pay_password_status = Utils.findRequiredViewAsType(source, R.id.pay_password_status, "field 'pay_password_status'", TextView.class);
        target.psw_status_tv = Utils.findRequiredViewAsType(source, R.id.psw_status_tv, "field 'psw_status_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaySettingPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind call hits the check above and throws.
        this.target = null;

        target.leftBtn = null;
        target.titleTv = null;
        target.pay_setting_psw_complete_tv = null;
        target.pay_password_et = null;
        target.pay_password_status = null;
        target.psw_status_tv = null;

        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        completeView.setOnClickListener(null);
        completeView = null;
    }
}
