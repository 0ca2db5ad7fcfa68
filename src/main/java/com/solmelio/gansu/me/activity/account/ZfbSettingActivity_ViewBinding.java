/*
 * Binds the views of a ZfbSettingActivity layout to the activity's fields and sends clicks on the
 * back button, send-code view and bind view to the activity's onViewClicked. The constructor looks
 * up each required view by id under a root view and casts it to the field's type. The three
 * clickable views are also kept in this object so unbind can detach their listeners. unbind can
 * run once: it clears target, and a second call throws IllegalStateException.
 */
package com.solmelio.gansu.me.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

public class ZfbSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already released.
     */
    private ZfbSettingActivity target;

    /**
     * Kept only so unbind can remove the click listener from this view after the activity's fields
     * are cleared.
     */
    private View leftBtnView;
    private View sendCodeView;
    private View payBindTvView;

    @UiThread
    public ZfbSettingActivity_ViewBinding(ZfbSettingActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZfbSettingActivity_ViewBinding(final ZfbSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        leftBtnView = view;
        // DebouncingOnClickListener drops rapid repeat clicks; all three listeners call the same
        // onViewClicked, passing the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that take no click listener are found and cast in one step.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.right_tv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'right_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.send_code, "field 'send_code' and method 'onViewClicked'");
        target.send_code = Utils.castView(view, R.id.send_code, "field 'send_code'", TextView.class);
        sendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.pay_collection_et = Utils.findRequiredViewAsType(source, R.id.pay_collection_et, "field 'pay_collection_et'", EditText.class);
        target.pay_account_et = Utils.findRequiredViewAsType(source, R.id.pay_account_et, "field 'pay_account_et'", EditText.class);
        target.pay_code_et = Utils.findRequiredViewAsType(source, R.id.pay_code_et, "field 'pay_code_et'", EditText.class);
        target.pay_phone_tv = Utils.findRequiredViewAsType(source, R.id.pay_phone_tv, "field 'pay_phone_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_bind_tv, "field 'pay_bind_tv' and method 'onViewClicked'");
        target.pay_bind_tv = Utils.castView(view, R.id.pay_bind_tv, "field 'pay_bind_tv'", TextView.class);
        payBindTvView = view;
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
        ZfbSettingActivity target = this.target;
        // A second unbind fails here before any reference is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released with the layout.
        target.leftBtn = null;
        target.titleTv = null;
        target.right_tv = null;
        target.send_code = null;
        target.pay_collection_et = null;
        target.pay_account_et = null;
        target.pay_code_et = null;
        target.pay_phone_tv = null;
        target.pay_bind_tv = null;

        // Removing the listeners stops the views from holding references to the activity.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        payBindTvView.setOnClickListener(null);
        payBindTvView = null;
    }
}
