/*
 * Connects `NewsFlashActivity`'s view fields to the views in its inflated layout and clears them
 * again on `unbind`. The constructor finds each view by id within the given root and assigns it to
 * the matching field. `unbind` drops the target and sets every field back to null.
 */
package com.solmelio.gansu.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.news.R;

public class NewsFlashActivity_ViewBinding implements Unbinder {
  private NewsFlashActivity target;

  @UiThread
  public NewsFlashActivity_ViewBinding(NewsFlashActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsFlashActivity_ViewBinding(NewsFlashActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field when the id is missing or the
    // view has another type.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.title_bg, "field 'mIvBg'", ImageView.class);
    target.ibCloseNormal = Utils.findRequiredViewAsType(source, R.id.left_btn_normal, "field 'ibCloseNormal'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFlashActivity target = this.target;
    // A second call fails, because the first call has already cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.leftBtn = null;
    target.titleTv = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.app_bar = null;
    target.toolbar = null;
    target.mIvBg = null;
    target.ibCloseNormal = null;
  }
}
