package com.solmelio.gansu.me.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

/**
 * Binds WxPromptFragment's four view fields to the inflated layout. Only pay_bind_tv gets a
 * debounced click listener forwarding to onViewClicked; the other three are plain lookups.
 */
public class WxPromptFragment_ViewBinding implements Unbinder {
    private WxPromptFragment target;

    /**
     * Only the clicked view is kept, because it alone has a listener to remove in unbind.
     */
    private View payBindTvView;

    @UiThread
    public WxPromptFragment_ViewBinding(final WxPromptFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.pay_bind_tv, "field 'pay_bind_tv' and method 'onViewClicked'");
        target.pay_bind_tv = Utils.castView(view, R.id.pay_bind_tv, "field 'pay_bind_tv'", TextView.class);
        payBindTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType looks up and casts in one step, and fails if the id is missing or
        // the view has another type.
        target.code_img = Utils.findRequiredViewAsType(source, R.id.code_img, "field 'code_img'", ImageView.class);
        target.wx_save_btn = Utils.findRequiredViewAsType(source, R.id.wx_save_btn, "field 'wx_save_btn'", ImageView.class);
        target.er_failure = Utils.findRequiredViewAsType(source, R.id.er_failure, "field 'er_failure'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WxPromptFragment target = this.target;
        // A second unbind throws because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields stops it from touching views after its layout is gone.
        target.pay_bind_tv = null;
        target.code_img = null;
        target.wx_save_btn = null;
        target.er_failure = null;

        payBindTvView.setOnClickListener(null);
        payBindTvView = null;
    }
}
