/*
 * Binds the views of PayForgetPasswordActivity's layout to its fields and sends clicks on the back
 * button and the send-code view to its onViewClicked method. The two-argument constructor does
 * every lookup against the root view it is given. unbind reverses the binding, and the object
 * cannot be used after that. The references in leftBtnView and paySendCodeView are kept only so
 * unbind can detach their click listeners.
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

public class PayForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind, and unbind sets it to null. A null value
     * therefore marks that the bindings were already cleared.
     */
    private PayForgetPasswordActivity target;
    private View leftBtnView;
    private View paySendCodeView;

    @UiThread
    public PayForgetPasswordActivity_ViewBinding(PayForgetPasswordActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayForgetPasswordActivity_ViewBinding(final PayForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // If the layout lacks this id, this call throws IllegalStateException naming the field. A
        // renamed or removed view therefore fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        leftBtnView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.psw_status_tv = Utils.findRequiredViewAsType(source, R.id.psw_status_tv, "field 'psw_status_tv'", TextView.class);
        target.pay_code_et = Utils.findRequiredViewAsType(source, R.id.pay_code_et, "field 'pay_code_et'", PasswordEditText.class);
        view = Utils.findRequiredView(source, R.id.pay_send_code, "field 'pay_send_code' and method 'onViewClicked'");
        target.pay_send_code = Utils.castView(view, R.id.pay_send_code, "field 'pay_send_code'", TextView.class);
        paySendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayForgetPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.leftBtn = null;
        target.titleTv = null;
        target.psw_status_tv = null;
        target.pay_code_et = null;
        target.pay_send_code = null;

        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        paySendCodeView.setOnClickListener(null);
        paySendCodeView = null;
    }
}
