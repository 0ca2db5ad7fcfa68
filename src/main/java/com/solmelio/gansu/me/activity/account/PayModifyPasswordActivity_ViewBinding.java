/*
 * Binds PayModifyPasswordActivity's back button, title, password field and prompt text to its
 * fields, and sends back-button clicks to onViewClicked. Only the back button gets a listener, so
 * it is the one view reference kept for unbind to detach. After unbind the target's bound fields
 * are null, and a second unbind throws.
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

public class PayModifyPasswordActivity_ViewBinding implements Unbinder {
    private PayModifyPasswordActivity target;
    private View leftBtnView;

    @UiThread
    public PayModifyPasswordActivity_ViewBinding(PayModifyPasswordActivity target) {
        // Looks views up under the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayModifyPasswordActivity_ViewBinding(final PayModifyPasswordActivity target, View source) {
        this.target = target;

        View view;
        // A missing or wrongly typed view fails here with an IllegalStateException that names the
        // field.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        leftBtnView = view;
        // Debounced so that rapid repeat taps reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.pay_modify_et = Utils.findRequiredViewAsType(source, R.id.pay_modify_et, "field 'pay_modify_et'", PasswordEditText.class);
        target.pay_modify_prompt_tv = Utils.findRequiredViewAsType(source, R.id.pay_modify_prompt_tv, "field 'pay_modify_prompt_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayModifyPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated call hits the check above.
        this.target = null;

        target.leftBtn = null;
        target.titleTv = null;
        target.pay_modify_et = null;
        target.pay_modify_prompt_tv = null;

        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
    }
}
