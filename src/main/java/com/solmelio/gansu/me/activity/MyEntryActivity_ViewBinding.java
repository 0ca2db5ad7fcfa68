/*
 * Connects MyEntryActivity's annotated view fields to views in its layout and sends back-button
 * taps to onViewClicked. The constructor looks up each required view under the given source view,
 * or under the window's decor view when only the activity is passed. unbind reverses this by
 * clearing every field and the click listener, and may run only once.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.me.R;

public class MyEntryActivity_ViewBinding implements Unbinder {
  private MyEntryActivity target;

  private View leftBtnView;

  @UiThread
  public MyEntryActivity_ViewBinding(MyEntryActivity target) {
    // The activity's layout must already be set, because views are looked up under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEntryActivity_ViewBinding(MyEntryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so the layout must contain every id looked up
    // here.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // The debouncing listener drops taps that arrive too close together before calling the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEntryActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.rightTv = null;
    target.recyclerView = null;
    target.emptyView = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
