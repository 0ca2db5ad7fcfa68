/*
 * Binds FastNewsActivity's seven view fields to the views with matching ids inside a source view,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * the source. findRequiredViewAsType throws when a view is missing or has a different type, and
 * the error names the field. unbind can run only once; a second call throws IllegalStateException.
 */
package com.solmelio.gansu.news.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FastNewsActivity_ViewBinding implements Unbinder {
  private FastNewsActivity target;

  @UiThread
  public FastNewsActivity_ViewBinding(FastNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastNewsActivity_ViewBinding(FastNewsActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBac = Utils.findRequiredViewAsType(source, R.id.iv_bac, "field 'ivBac'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.sticky_layout, "field 'headerLayout'", StickyHeaderLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind sees null and throws.
    this.target = null;

    target.tvTitle = null;
    target.ivBac = null;
    target.rvList = null;
    target.headerLayout = null;
    target.back = null;
    target.refreshLayout = null;
    target.emptyView = null;
  }
}
