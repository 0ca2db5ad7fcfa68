/*
 * Assigns the three bound view fields of SubscribeSearchFragment by id from the inflated layout,
 * and unbind sets them back to null. findRequiredViewAsType fails when an id is missing or the
 * view has the wrong type. A binding can be unbound once, because target is cleared first and a
 * second call throws IllegalStateException.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.subscribe.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SubscribeSearchFragment_ViewBinding implements Unbinder {
  private SubscribeSearchFragment target;

  @UiThread
  public SubscribeSearchFragment_ViewBinding(SubscribeSearchFragment target, View source) {
    this.target = target;

    target.magicIndicatorSearch = Utils.findRequiredViewAsType(source, R.id.magic_indicator_search, "field 'magicIndicatorSearch'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeSearchFragment target = this.target;
    // Target is nulled before the fields are cleared, which is what makes a repeated unbind
    // detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicatorSearch = null;
    target.viewPager = null;
    target.emptyView = null;
  }
}
