/*
 * Looks up NewsDetailFragment's progressBar and mFloatView by id in the source view, failing if
 * either is missing or of another type. unbind() nulls both fields and clears target, so a second
 * call throws IllegalStateException.
 */
package com.solmelio.gansu.news.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.news.R;

public class NewsDetailFragment_ViewBinding implements Unbinder {
  private NewsDetailFragment target;

  @UiThread
  public NewsDetailFragment_ViewBinding(NewsDetailFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mFloatView = Utils.findRequiredViewAsType(source, R.id.btn_float, "field 'mFloatView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mFloatView = null;
  }
}
