/*
 * Connects IntegralRankActivity's view fields to the views found by id in a root view, throwing
 * when a required view is missing or has the wrong type. The back button and the earn-points
 * button both forward taps, through debouncing listeners, to the activity's single click method,
 * which tells them apart. unbind nulls every field and removes both listeners, and throws if
 * called a second time.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.me.R;

public class IntegralRankActivity_ViewBinding implements Unbinder {
  private IntegralRankActivity target;

  /**
   * Both held views let unbind detach their listeners after the activity's fields are cleared.
   */
  private View leftBtnView;

  private View earnIntegralView;

  @UiThread
  public IntegralRankActivity_ViewBinding(IntegralRankActivity target) {
    // Without an explicit root, lookup starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralRankActivity_ViewBinding(final IntegralRankActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'click'");
    // Assigned untyped to match the View field, since click compares left_btn by reference.
    target.left_btn = view;
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
    target.integralRecycler = Utils.findRequiredViewAsType(source, R.id.integral_recycler, "field 'integralRecycler'", RecyclerView.class);
    target.iv_user_logo = Utils.findRequiredViewAsType(source, R.id.iv_user_logo, "field 'iv_user_logo'", ImageView.class);
    // Fetched untyped as well, because the earn-points field is a plain View and click matches it
    // by id.
    view = Utils.findRequiredView(source, R.id.tv_earn_integral, "field 'tv_earn_integral' and method 'click'");
    target.tv_earn_integral = view;
    earnIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRankActivity target = this.target;
    // The cleared target marks the binding as spent, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_btn = null;
    target.title_tv = null;
    target.tv_rank = null;
    target.tv_user_name = null;
    target.tv_integral = null;
    target.empty_view = null;
    target.integralRecycler = null;
    target.iv_user_logo = null;
    target.tv_earn_integral = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    earnIntegralView.setOnClickListener(null);
    earnIntegralView = null;
  }
}
