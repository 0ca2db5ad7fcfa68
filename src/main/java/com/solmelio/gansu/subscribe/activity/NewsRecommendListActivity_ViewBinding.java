/*
 * Looks up the activity's four views by id under a root view and stores them in its fields; unbind
 * clears those fields again. The one-argument constructor uses the window's decor view as the
 * root.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.subscribe.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewsRecommendListActivity_ViewBinding implements Unbinder {
  private NewsRecommendListActivity target;

  @UiThread
  public NewsRecommendListActivity_ViewBinding(NewsRecommendListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsRecommendListActivity_ViewBinding(NewsRecommendListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the quoted field description in its message, if the id
    // is missing or the view is of a different type.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsRecommendListActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.empty_view = null;
  }
}
