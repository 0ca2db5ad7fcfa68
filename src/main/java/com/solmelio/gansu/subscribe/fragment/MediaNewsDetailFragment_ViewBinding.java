/*
 * Butter Knife binder for MediaNewsDetailFragment: the constructor fills the progress bar and
 * float button from the inflated view, and unbind clears them.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.subscribe.R;

public class MediaNewsDetailFragment_ViewBinding implements Unbinder {
  private MediaNewsDetailFragment target;

  @UiThread
  public MediaNewsDetailFragment_ViewBinding(MediaNewsDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the type differs, naming the field in
    // its message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mFloatView = Utils.findRequiredViewAsType(source, R.id.btn_float, "field 'mFloatView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaNewsDetailFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mFloatView = null;
  }
}
