/*
 * Binds the fragment's scrollView to the view with id sl_view in the source view, failing at bind
 * time if it is missing, and unbind clears it.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.subscribe.R;

public class SubscribeNewsFragment_ViewBinding implements Unbinder {
    private SubscribeNewsFragment target;

    @UiThread
    public SubscribeNewsFragment_ViewBinding(SubscribeNewsFragment target, View source) {
        this.target = target;

        target.scrollView = Utils.findRequiredViewAsType(source, R.id.sl_view, "field 'scrollView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscribeNewsFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
    }
}
