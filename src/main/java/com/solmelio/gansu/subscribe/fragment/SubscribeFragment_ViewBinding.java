package com.solmelio.gansu.subscribe.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.subscribe.R;

/**
 * Binds the single news_frameLayout of a SubscribeFragment and clears it on unbind.
 * SubscribeFragment keeps the Unbinder returned by ButterKnife.bind and calls unbind in
 * onDestroyView, and a second unbind throws.
 */
public class SubscribeFragment_ViewBinding implements Unbinder {
    private SubscribeFragment target;

    @UiThread
    public SubscribeFragment_ViewBinding(SubscribeFragment target, View source) {
        this.target = target;

        // A layout without news_frameLayout, or with a view there that is not a FrameLayout, makes
        // binding throw.
        target.news_frameLayout = Utils.findRequiredViewAsType(source, R.id.news_frameLayout, "field 'news_frameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscribeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.news_frameLayout = null;
    }
}
