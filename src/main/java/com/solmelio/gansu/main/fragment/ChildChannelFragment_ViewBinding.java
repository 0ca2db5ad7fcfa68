/*
 * Binds the four views of the child-channel layout into the fragment's fields and clears them
 * again on unbind. The constructor looks each view up by id in the given root view and assigns it;
 * unbind may run only once.
 */
package com.solmelio.gansu.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChildChannelFragment_ViewBinding implements Unbinder {
  private ChildChannelFragment target;

  @UiThread
  public ChildChannelFragment_ViewBinding(ChildChannelFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildChannelFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binder no longer refers to the fragment after the fields
    // are nulled.
    this.target = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.llContent = null;
    target.emptyLayout = null;
  }
}
