/*
 * Binds the two views of MediaShortVideoListActivity. The constructor finds recyclerView and
 * empty_view by ID in the given source view, or in the window's decor view by default, and assigns
 * them to the target's fields. A required view that is missing makes the lookup fail. unbind
 * clears both fields and the stored target, so it can run only once.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.subscribe.R;

public class MediaShortVideoListActivity_ViewBinding implements Unbinder {
  private MediaShortVideoListActivity target;

  @UiThread
  public MediaShortVideoListActivity_ViewBinding(MediaShortVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaShortVideoListActivity_ViewBinding(MediaShortVideoListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaShortVideoListActivity target = this.target;
    // A second unbind finds the target already cleared and throws here instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.empty_view = null;
  }
}
