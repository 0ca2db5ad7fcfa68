/*
 * Wires an AdPicFragment to its inflated view: the title, description, pager and head frame fields
 * are filled from the source, and clicks on the back button go to click. unbind clears the fields
 * and the listener, and can run only once.
 */
package com.solmelio.gansu.news.live.ad_fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.widget.ViewPagerFixed;

public class AdPicFragment_ViewBinding implements Unbinder {
  private AdPicFragment target;

  /**
   * Kept so that unbind can detach the listener from the back button.
   */
  private View clickView;

  @UiThread
  public AdPicFragment_ViewBinding(final AdPicFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPagerFixed.class);
    target.fl_head = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'fl_head'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'click'");
    clickView = view;
    // The debouncing wrapper ignores further clicks until the click in progress has been handled
    // and the main thread has moved on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdPicFragment target = this.target;
    // Calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.viewpager = null;
    target.fl_head = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
