/*
 * Copies the recycler and empty layout of a SpecialListFragment into its @BindView fields from an
 * inflated view, and unbind sets them back to null. The ids match the fragment_recommend_list
 * layout it inflates, and a second unbind throws.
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

public class SpecialListFragment_ViewBinding implements Unbinder {
    private SpecialListFragment target;

    @UiThread
    public SpecialListFragment_ViewBinding(SpecialListFragment target, View source) {
        this.target = target;

        // Both lookups throw when the id is absent or the view is of another class, so binding
        // fails at once instead of leaving a null field.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview_about_list, "field 'mRecycler'", LRecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.emptyLayout = null;
    }
}
