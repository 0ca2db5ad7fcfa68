/*
 * Connects GanSuHotNewsActivity's ButterKnife fields to views in its layout and clears them again.
 * Construction looks each view up under a root view, by default the window's decor view, and
 * writes it into the activity's package-visible fields. unbind nulls the same six fields and can
 * run only once per binding.
 */
package com.solmelio.gansu.news.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.gansu.news.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GanSuHotNewsActivity_ViewBinding implements Unbinder {
  private GanSuHotNewsActivity activity;

  @UiThread
  public GanSuHotNewsActivity_ViewBinding(GanSuHotNewsActivity activity) {
    // Uses the decor view as the search root, so every view in the window is reachable.
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    GanSuHotNewsActivity activity = this.activity;
    // A second unbind throws, because activity is set to null on the first call.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.left_btn = null;
    activity.viewpager = null;
    activity.magic_top = null;
    activity.toolbar = null;
    activity.app_bar = null;
    activity.title = null;
  }

  @UiThread
  public GanSuHotNewsActivity_ViewBinding(GanSuHotNewsActivity activity, View source) {
    this.activity = activity;
    // Each lookup fails with an exception naming the field if the id is missing; note the layout
    // id hot_viewpager is stored in the field viewpager.
    activity.left_btn = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn'");
    activity.viewpager = Utils.findRequiredViewAsType(source, R.id.hot_viewpager, "field 'viewpager'", ViewPager.class);
    activity.magic_top = Utils.findRequiredViewAsType(source, R.id.magic_top, "field 'magic_top'", MagicIndicator.class);
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    activity.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
  }
}
