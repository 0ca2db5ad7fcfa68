/*
 * Looks up NonPublicFragment's eight view fields by id in the source view. Each lookup fails if
 * its view is missing or of the wrong type, and unbind() sets the same eight fields back to null.
 */
package com.solmelio.gansu.news.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.news.R;

public class NonPublicFragment_ViewBinding implements Unbinder {
  private NonPublicFragment target;

  @UiThread
  public NonPublicFragment_ViewBinding(NonPublicFragment target, View source) {
    this.target = target;

    // All lookups run in the constructor, so the fields are ready once the binding exists; each
    // description string names its field in the failure message.
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
    target.left_btn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    target.base_layout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'base_layout'", FrameLayout.class);
    target.ic_other_close = Utils.findRequiredViewAsType(source, R.id.ic_other_close, "field 'ic_other_close'", ImageView.class);
    target.other_app_logo = Utils.findRequiredViewAsType(source, R.id.other_app_logo, "field 'other_app_logo'", ImageView.class);
    target.other_app_name = Utils.findRequiredViewAsType(source, R.id.other_app_name, "field 'other_app_name'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.flActionBar = Utils.findRequiredViewAsType(source, R.id.fl_action_bar, "field 'flActionBar'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NonPublicFragment target = this.target;
    // target is cleared before the fields are nulled, so any later call to unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_view = null;
    target.left_btn = null;
    target.base_layout = null;
    target.ic_other_close = null;
    target.other_app_logo = null;
    target.other_app_name = null;
    target.tvContent = null;
    target.flActionBar = null;
  }
}
