/*
 * Copies the cancel text view and the list view from a source view into a
 * NewsLiveActivityFragment, and unbind clears both fields again. findRequiredViewAsType throws if
 * either view is absent or of another type.
 */
package com.solmelio.gansu.news.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.news.R;

public class NewsLiveActivityFragment_ViewBinding implements Unbinder {
  private NewsLiveActivityFragment target;

  @UiThread
  public NewsLiveActivityFragment_ViewBinding(NewsLiveActivityFragment target, View source) {
    this.target = target;

    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsLiveActivityFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.recyclerView = null;
  }
}
