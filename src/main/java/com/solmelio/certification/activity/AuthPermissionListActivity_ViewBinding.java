/*
 * Binds the views of AuthPermissionListActivity's layout to its fields and sends clicks on the
 * back button and the submit view to its onClick method. The constructor looks up each view under
 * the given root, assigns the target's fields and keeps its own reference to each clickable view.
 * unbind later clears those same fields and listeners, so it can only follow construction and can
 * run only once.
 */
package com.solmelio.certification.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.modle_media_certification.R;

public class AuthPermissionListActivity_ViewBinding implements Unbinder {
  private AuthPermissionListActivity target;

  /**
   * Held only so unbind can detach the listener; the target's own field is cleared separately.
   */
  private View leftBtnView;

  private View submitView;

  @UiThread
  public AuthPermissionListActivity_ViewBinding(AuthPermissionListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthPermissionListActivity_ViewBinding(final AuthPermissionListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the message names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onClick'");
    target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    leftBtnView = view;
    // The listener is debounced, so a rapid second tap is dropped instead of calling onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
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
    AuthPermissionListActivity target = this.target;
    // A second unbind fails here instead of dereferencing the listener views, which the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_btn = null;
    target.title_tv = null;
    target.tv_top = null;
    target.tv_submit = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
