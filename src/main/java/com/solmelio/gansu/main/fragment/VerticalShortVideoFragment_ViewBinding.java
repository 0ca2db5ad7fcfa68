/*
 * Connects the three views of VerticalShortVideoFragment to its fields. The constructor looks each
 * one up by id in the source view and casts it, and unbind sets them back to null.
 */
package com.solmelio.gansu.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VerticalShortVideoFragment_ViewBinding implements Unbinder {
    private VerticalShortVideoFragment target;

    @UiThread
    public VerticalShortVideoFragment_ViewBinding(VerticalShortVideoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with a message naming the field when the view is absent or
        // of another type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerticalShortVideoFragment target = this.target;
        // A second unbind throws, because the first one sets target to null before clearing the
        // fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.emptyView = null;
    }
}
