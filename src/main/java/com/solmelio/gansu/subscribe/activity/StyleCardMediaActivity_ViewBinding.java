/*
 * ButterKnife binding for StyleCardMediaActivity. The constructor finds the search field, clear
 * icon and content frame under the source view and stores them in the activity. Clicks on the
 * clear icon and on iv_back go to onViewClicked through debouncing listeners. unbind can run only
 * once; it clears the fields and removes both listeners.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.subscribe.R;

public class StyleCardMediaActivity_ViewBinding implements Unbinder {
  private StyleCardMediaActivity target;

  private View clearView;
  private View backView;

  @UiThread
  public StyleCardMediaActivity_ViewBinding(StyleCardMediaActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StyleCardMediaActivity_ViewBinding(final StyleCardMediaActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.searchkey, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'delete_key' and method 'onViewClicked'");
    target.delete_key = Utils.castView(view, R.id.iv_clear, "field 'delete_key'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    // iv_back has no field in the activity, so the view is looked up only to attach its click
    // listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StyleCardMediaActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.delete_key = null;
    target.flContent = null;

    // Removing the listeners drops their references to the activity.
    clearView.setOnClickListener(null);
    clearView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
