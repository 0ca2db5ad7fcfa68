/*
 * Binds the activity's seven view fields to views found by id under a root view and sets them back
 * to null on unbind. The one-argument constructor uses the window's decor view as that root. Each
 * lookup passes a field description that names the field if a required view is missing or of the
 * wrong class.
 */
package com.solmelio.module_politics.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.module_politics.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PoliticsRankListActivity_ViewBinding implements Unbinder {
  private PoliticsRankListActivity target;

  @UiThread
  public PoliticsRankListActivity_ViewBinding(PoliticsRankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoliticsRankListActivity_ViewBinding(PoliticsRankListActivity target, View source) {
    // The target is kept only so unbind can clear the same activity's fields later.
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlRankList = Utils.findRequiredViewAsType(source, R.id.rl_rank_list, "field 'rlRankList'", RecyclerView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliticsRankListActivity target = this.target;
    // A second unbind throws because target was already cleared. Nulling the fields afterwards
    // keeps the activity from holding on to its views through this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rlRankList = null;
    target.appbar = null;
    target.toolbar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.emptyView = null;
  }
}
