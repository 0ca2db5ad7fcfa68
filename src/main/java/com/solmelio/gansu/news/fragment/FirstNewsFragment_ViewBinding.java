/*
 * Looks up the floating card and its image view of FirstNewsFragment in a root view, stores them
 * in the fragment's fields and clears those fields on a single allowed unbind.
 */
package com.solmelio.gansu.news.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.news.R;

public class FirstNewsFragment_ViewBinding implements Unbinder {
  private FirstNewsFragment target;

  @UiThread
  public FirstNewsFragment_ViewBinding(FirstNewsFragment target, View source) {
    this.target = target;

    target.cl_mid_news = Utils.findRequiredView(source, R.id.cl_mid_news, "field 'cl_mid_news'");
    target.iv_news = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'iv_news'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstNewsFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_mid_news = null;
    target.iv_news = null;
  }
}
