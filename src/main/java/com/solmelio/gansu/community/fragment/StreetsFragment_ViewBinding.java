/*
 * Assigns StreetsFragment's list field and empty-layout field from views found by id in its
 * layout, throwing IllegalStateException when either is missing; unbind nulls both fields again.
 */
package com.solmelio.gansu.community.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.community.R;

/**
 * StreetsFragment 视图绑定
 */
public class StreetsFragment_ViewBinding implements Unbinder {
    private StreetsFragment target;

    @UiThread
    public StreetsFragment_ViewBinding(StreetsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    }

    /**
     * 解绑
     */
    @Override
    @CallSuper
    public void unbind() {
        StreetsFragment target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyLayout = null;
    }
}
