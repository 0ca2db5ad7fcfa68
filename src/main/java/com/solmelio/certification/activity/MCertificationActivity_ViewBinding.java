/*
 * Binds MCertificationActivity's back button and title view to its fields and wires the button's
 * clicks to onClick; unbind reverses both. Only the back button is clickable, so it is the one
 * view held here for later listener removal.
 */
package com.solmelio.certification.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.modle_media_certification.R;

public class MCertificationActivity_ViewBinding implements Unbinder {
  private MCertificationActivity target;

  private View leftBtnView;

  @UiThread
  public MCertificationActivity_ViewBinding(MCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MCertificationActivity_ViewBinding(final MCertificationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onClick'");
    // Cast to ImageView to match the field's type; a view of another type in the layout fails
    // here, and the message names the field.
    target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageView.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title has no click handler, so only its field is bound.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MCertificationActivity target = this.target;
    // A second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_btn = null;
    target.tvTitle = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
