/*
 * Binds the NeighborDetailedActivity layout's views to the activity's fields and sends taps on the
 * back icon, the comment button and the share icon to its single onViewClicked handler. The
 * constructor finds each required view by id under a root view, casts it, and keeps the three
 * clickable views so unbind can detach their listeners. unbind nulls all six fields and may run
 * only once.
 */
package com.solmelio.gansu.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.community.R;

public class NeighborDetailedActivity_ViewBinding implements Unbinder {
  private NeighborDetailedActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View ivBackView;

  private View openCommentView;

  private View shareView;

  @UiThread
  public NeighborDetailedActivity_ViewBinding(NeighborDetailedActivity target) {
    // The decor view is the root, so the lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeighborDetailedActivity_ViewBinding(final NeighborDetailedActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // All three listeners forward to the same handler, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_open_comment, "field 'title_open_comment' and method 'onViewClicked'");
    target.title_open_comment = Utils.castView(view, R.id.title_open_comment, "field 'title_open_comment'", TextView.class);
    openCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_share, "field 'title_share' and method 'onViewClicked'");
    target.title_share = Utils.castView(view, R.id.title_share, "field 'title_share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are bound without click handling.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.title_content_title = Utils.findRequiredViewAsType(source, R.id.title_content_title, "field 'title_content_title'", TextView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeighborDetailedActivity target = this.target;
    // Guards against a second unbind, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.title_open_comment = null;
    target.title_share = null;
    target.recyclerView = null;
    target.title_content_title = null;
    target.empty_view = null;

    // The listeners capture the activity, so they are removed to release it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    openCommentView.setOnClickListener(null);
    openCommentView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
