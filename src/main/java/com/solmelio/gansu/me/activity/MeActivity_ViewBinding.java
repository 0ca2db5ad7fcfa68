/*
 * Binds MeActivity's views: the constructor finds left_btn and toolbar in the source view, which
 * is the decor view by default, stores them in the activity's fields, and routes left_btn clicks
 * through a debouncing listener to click(). unbind clears those fields and the listener, and a
 * second call throws IllegalStateException.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

public class MeActivity_ViewBinding implements Unbinder {
  private MeActivity target;

  private View leftBtnView;

  @UiThread
  public MeActivity_ViewBinding(MeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeActivity_ViewBinding(final MeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, and the message names both the field and the method that depend
    // on it.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'click'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.toolbar = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
