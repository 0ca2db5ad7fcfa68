/*
 * Binds the activity's five view fields to the views with matching IDs under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root, so the layout must already be set. unbind works once: it nulls the stored target first,
 * and a second call finds it null and throws.
 */
package com.solmelio.gansu.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.news.R;

public class NewsFlashMoreActivity_ViewBinding implements Unbinder {
  private NewsFlashMoreActivity target;

  @UiThread
  public NewsFlashMoreActivity_ViewBinding(NewsFlashMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsFlashMoreActivity_ViewBinding(NewsFlashMoreActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view has another type; the quoted field name
    // goes into that message.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFlashMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.rightBtn = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
