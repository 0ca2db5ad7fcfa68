/*
 * Copies the LRecyclerView and EmptyLayout of a SubcribeMeidaFragment from an inflated view into
 * its recyclerView and mEmptyLayout fields, and unbind sets both to null. Once unbind has run,
 * target is null and any further unbind throws.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.subscribe.R;

public class SubcribeMeidaFragment_ViewBinding implements Unbinder {
    private SubcribeMeidaFragment target;

    @UiThread
    public SubcribeMeidaFragment_ViewBinding(SubcribeMeidaFragment target, View source) {
        this.target = target;

        // A missing news_recyclerView or empty_view id, or a view of another class, makes the
        // lookup throw during ButterKnife.bind in onCreateView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.news_recyclerView, "field 'recyclerView'", LRecyclerView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubcribeMeidaFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mEmptyLayout = null;
    }
}
