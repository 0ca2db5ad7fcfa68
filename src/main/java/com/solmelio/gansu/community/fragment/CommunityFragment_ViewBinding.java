/*
 * Connects the fragment's annotated fields to views found in the inflated layout and routes clicks
 * on the street label and the publish button to onViewClicked. The constructor assigns every
 * field, and unbind later clears those fields and both click listeners. unbind may run only once;
 * a second call throws because target is already null.
 */
package com.solmelio.gansu.community.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.community.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  /**
   * Kept so unbind can remove the click listeners after the fragment's fields are cleared.
   */
  private View locationStreetView;
  private View publicImgView;

  @UiThread
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field and method
    // in its message.
    view = Utils.findRequiredView(source, R.id.location_street, "field 'location_street' and method 'onViewClicked'");
    target.location_street = Utils.castView(view, R.id.location_street, "field 'location_street'", TextView.class);
    locationStreetView = view;
    // DebouncingOnClickListener drops a click that closely follows another, before onViewClicked
    // applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.public_img, "field 'public_img' and method 'onViewClicked'");
    target.public_img = Utils.castView(view, R.id.public_img, "field 'public_img'", ImageView.class);
    publicImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.location_street = null;
    target.empty_view = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.public_img = null;

    locationStreetView.setOnClickListener(null);
    locationStreetView = null;
    publicImgView.setOnClickListener(null);
    publicImgView = null;
  }
}
