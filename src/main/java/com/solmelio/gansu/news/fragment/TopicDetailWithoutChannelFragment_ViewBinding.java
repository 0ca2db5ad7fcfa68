/*
 * Binds the fragment's recyclerView field to the view with id recyclerview when constructed, and
 * fails if that view is missing or of another type. unbind clears the field, and because the
 * target reference is nulled first, a second unbind throws IllegalStateException.
 */
package com.solmelio.gansu.news.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.news.R;

public class TopicDetailWithoutChannelFragment_ViewBinding implements Unbinder {
  private TopicDetailWithoutChannelFragment target;

  @UiThread
  public TopicDetailWithoutChannelFragment_ViewBinding(TopicDetailWithoutChannelFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailWithoutChannelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
