/*
 * Attaches the topic channel list screen's widgets to the activity's fields by view id, and routes
 * taps on the left and right buttons to the activity's onViewClicked handler. The constructor
 * looks up every view in the given root and throws if an id is missing or the widget has another
 * type, so the layout and these lookups must agree. unbind undoes this once: it drops the activity
 * reference, nulls the fields and removes both click listeners; a second call throws.
 */
package com.solmelio.gansu.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.news.R;

public class TopicChannelListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a null value here means the bindings were already released.
   */
  private TopicChannelListActivity target;

  /**
   * Kept separately because unbind nulls the activity's field before it removes this view's
   * listener.
   */
  private View leftBtnView;

  private View rightBtnView;

  @UiThread
  public TopicChannelListActivity_ViewBinding(TopicChannelListActivity target) {
    // Searching from the window's decor view lets views anywhere in the activity's layout be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    TopicChannelListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.rightBtn = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }

  @UiThread
  public TopicChannelListActivity_ViewBinding(TopicChannelListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // ButterKnife's debouncing listener ignores further taps until the current one has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }
}
