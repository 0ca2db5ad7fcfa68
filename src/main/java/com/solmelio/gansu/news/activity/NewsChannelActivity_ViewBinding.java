/*
 * Wires the toolbar in NewsChannelActivity's layout so a click calls onViewClicked, and detaches
 * that listener on unbind.
 */
package com.solmelio.gansu.news.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.news.R;

public class NewsChannelActivity_ViewBinding implements Unbinder {
  private NewsChannelActivity activity;

  private View toolbarView;

  @UiThread
  public NewsChannelActivity_ViewBinding(NewsChannelActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws; the first call also removes the toolbar listener, so the view no
    // longer reaches the activity through it.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;

    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }

  @UiThread
  public NewsChannelActivity_ViewBinding(final NewsChannelActivity activity, View source) {
    this.activity = activity;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    toolbarView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked();
      }
    });
  }
}
