/*
 * Binds BurstListFragment's burst button from the inflated view and forwards its clicks to the
 * fragment's onClick through a debouncing listener. unbind clears the field and the listener and
 * may run only once.
 */
package com.solmelio.gansu.me.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

public class BurstListFragment_ViewBinding implements Unbinder {
  private BurstListFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view;

  @UiThread
  public BurstListFragment_ViewBinding(final BurstListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_burst, "field 'btnBurst' and method 'onClick'");
    target.btnBurst = Utils.castView(view, R.id.btn_burst, "field 'btnBurst'", Button.class);
    this.view = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its reset is posted back,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BurstListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBurst = null;

    view.setOnClickListener(null);
    view = null;
  }
}
