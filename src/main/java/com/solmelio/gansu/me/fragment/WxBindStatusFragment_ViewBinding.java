package com.solmelio.gansu.me.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

/**
 * Connects WxBindStatusFragment's two TextView fields to the inflated layout and forwards clicks
 * on both to its onViewClicked. The constructor looks up each view, casts it and installs a
 * debouncing listener; unbind reverses this and may be called only once.
 */
public class WxBindStatusFragment_ViewBinding implements Unbinder {
    private WxBindStatusFragment target;

    private View payWxFromStatusView;
    private View payBindTvView;

    @UiThread
    public WxBindStatusFragment_ViewBinding(final WxBindStatusFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the field and method if the id is absent
        // from the layout, so both views must exist.
        view = Utils.findRequiredView(source, R.id.pay_wx_from_status, "field 'pay_wx_from_status' and method 'onViewClicked'");
        target.pay_wx_from_status = Utils.castView(view, R.id.pay_wx_from_status, "field 'pay_wx_from_status'", TextView.class);
        // The view is kept so unbind can detach its listener after the fragment's own field has
        // been nulled.
        payWxFromStatusView = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_bind_tv, "field 'pay_bind_tv' and method 'onViewClicked'");
        target.pay_bind_tv = Utils.castView(view, R.id.pay_bind_tv, "field 'pay_bind_tv'", TextView.class);
        payBindTvView = view;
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
        WxBindStatusFragment target = this.target;
        // Clearing target first makes a second unbind throw, which is why the fragment nulls its
        // Unbinder after use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pay_wx_from_status = null;
        target.pay_bind_tv = null;

        payWxFromStatusView.setOnClickListener(null);
        payWxFromStatusView = null;
        payBindTvView.setOnClickListener(null);
        payBindTvView = null;
    }
}
