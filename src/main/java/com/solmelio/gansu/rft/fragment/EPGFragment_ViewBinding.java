/*
 * Generated Butterknife binding that looks up four required views in the inflated layout and
 * stores them in the fragment's package-private fields; unbind nulls those fields.
 */
package com.solmelio.gansu.rft.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.rft.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 节目单
 *
 */
public class EPGFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the bindings as cleared.
   */
  private EPGFragment target;

  @UiThread
  public EPGFragment_ViewBinding(EPGFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if a view id is missing or of another type.
    target.recyclerViewDate = Utils.findRequiredViewAsType(source, R.id.recycler_view_date, "field 'recyclerViewDate'", RecyclerView.class);
    target.recyclerViewPragram = Utils.findRequiredViewAsType(source, R.id.recycler_view_program, "field 'recyclerViewPragram'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EPGFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewDate = null;
    target.recyclerViewPragram = null;
    target.emptyLayout = null;
    target.refreshLayout = null;
  }
}
