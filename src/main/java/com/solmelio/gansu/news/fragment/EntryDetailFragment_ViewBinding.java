/*
 * Looks up each bound view of EntryDetailFragment in a root view, stores it in the fragment's
 * fields and routes both button clicks to onViewClicked through DebouncingOnClickListener. The
 * find and cast helpers throw if a required view is missing or has the wrong type. unbind nulls
 * the fragment fields and click listeners and may run only once.
 */
package com.solmelio.gansu.news.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.news.R;

public class EntryDetailFragment_ViewBinding implements Unbinder {
  private EntryDetailFragment target;

  /**
   * Kept only so that unbind can remove their click listeners.
   */
  private View leftBtnView;
  private View rightBtnView;

  @UiThread
  public EntryDetailFragment_ViewBinding(final EntryDetailFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method so that a missing view gives a readable
    // error.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnView = view;
    // Both buttons share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntryDetailFragment target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.appbar_layout = null;
    target.rightBtn = null;
    target.emptyView = null;
    target.progressBar = null;
    target.mLayout = null;

    // Listeners are cleared so the buttons no longer hold a reference to the fragment.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
