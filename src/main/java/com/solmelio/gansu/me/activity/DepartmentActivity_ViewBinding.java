/*
 * Binds DepartmentActivity's list, title, back button and submit button by id under a root view.
 * Submit clicks go through a debouncing listener to the activity's onClick. unbind clears those
 * fields and the listener, and throws if called twice.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

public class DepartmentActivity_ViewBinding implements Unbinder {
  private DepartmentActivity target;

  private View btnSubmitView;

  @UiThread
  public DepartmentActivity_ViewBinding(DepartmentActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentActivity_ViewBinding(final DepartmentActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    // Only submit gets a listener here; the back button's listener is set by the activity itself
    // in initData.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentActivity target = this.target;
    // The target field doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.leftBtn = null;
    target.btnSubmit = null;

    // Removing the listener drops the activity reference that the anonymous class captured.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
