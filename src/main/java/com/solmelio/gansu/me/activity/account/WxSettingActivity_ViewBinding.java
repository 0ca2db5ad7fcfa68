/*
 * Looks up the title bar's back button, title and close button in the given root and stores them
 * on the activity. The lookup fails with a named error if a view is missing or has the wrong type.
 * The close button gets a debouncing click listener that forwards to onViewClicked. unbind clears
 * the fields and detaches that listener; it must run only once, because a second call throws.
 */
package com.solmelio.gansu.me.activity.account;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

public class WxSettingActivity_ViewBinding implements Unbinder {
  private WxSettingActivity target;

  private View rightButtonView;

  @UiThread
  public WxSettingActivity_ViewBinding(WxSettingActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's layout must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxSettingActivity_ViewBinding(final WxSettingActivity target, View source) {
    this.target = target;

    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'right_btn' and method 'onViewClicked'");
    target.right_btn = Utils.castView(view, R.id.right_btn, "field 'right_btn'", ImageButton.class);
    // The view is kept so unbind can remove its click listener later.
    rightButtonView = view;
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
    WxSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.right_btn = null;

    // Detaching the listener stops later clicks from reaching an activity that has been unbound.
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
