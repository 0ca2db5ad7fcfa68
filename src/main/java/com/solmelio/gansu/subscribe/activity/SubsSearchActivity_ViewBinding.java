/*
 * Binds the subscription search screen: four views are looked up under a root view, cast and
 * stored on SubsSearchActivity, and two of them get debounced listeners that call delete() and
 * cancel() with no arguments. The left button is found only to attach its listener and is never
 * stored on the activity. unbind() nulls the four fields, then detaches both listeners; a second
 * call throws.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.subscribe.R;

/**
 * Binds SubsSearchActivity's views and its two click handlers (back cancels, the clear icon empties
 * the key), and releases them in unbind().
 */
public class SubsSearchActivity_ViewBinding implements Unbinder {
  private SubsSearchActivity target;

  private View leftBtnView;

  private View ivClearView;

  @UiThread
  public SubsSearchActivity_ViewBinding(SubsSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubsSearchActivity_ViewBinding(final SubsSearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchkey = Utils.findRequiredViewAsType(source, R.id.searchkey, "field 'searchkey'", EditText.class);
    // The field delete_key is bound from the id iv_clear, and its listener view is kept as
    // ivClearView.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'delete_key' and method 'delete'");
    target.delete_key = Utils.castView(view, R.id.iv_clear, "field 'delete_key'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delete();
      }
    });
    target.rv_subs = Utils.findRequiredViewAsType(source, R.id.rv_subs, "field 'rv_subs'", LRecyclerView.class);
    // The field emptyLayout is bound from the id error_layout, not from empty_view.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'emptyLayout'", EmptyLayout.class);
    // Method-only binding: the view must exist for cancel() to be wired, but no activity field
    // receives it.
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'cancel'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubsSearchActivity target = this.target;
    // target is null only after an earlier unbind(), so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchkey = null;
    target.delete_key = null;
    target.rv_subs = null;
    target.emptyLayout = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
