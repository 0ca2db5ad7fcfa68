/*
 * Binds SelectChannelActivity's views when constructed and releases them in unbind. It looks up
 * the channel LRecyclerView into recChannel and wires the toolbar so a tap calls onViewClicked
 * through a debouncing listener. Every lookup is required, so construction fails if the layout
 * lacks either id.
 */
package com.solmelio.gansu.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.main.R;

public class SelectChannelActivity_ViewBinding implements Unbinder {
  private SelectChannelActivity target;

  /**
   * Kept so unbind can detach the toolbar's click listener.
   */
  private View rootView;

  @UiThread
  public SelectChannelActivity_ViewBinding(SelectChannelActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectChannelActivity_ViewBinding(final SelectChannelActivity target, View source) {
    this.target = target;

    target.recChannel = Utils.findRequiredViewAsType(source, R.id.rec_channel, "field 'recChannel'", LRecyclerView.class);
    rootView = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    rootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectChannelActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recChannel = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
