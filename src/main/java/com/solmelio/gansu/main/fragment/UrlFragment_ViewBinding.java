/*
 * Connects UrlFragment's annotated fields and its click handler to views in a given root view. The
 * constructor looks up each required view, casts it, stores it in the fragment and routes clicks
 * on the back, close and share buttons to UrlFragment.click. It keeps the three clickable views so
 * that unbind can detach their listeners. unbind clears those listeners and every bound field and
 * may run only once.
 */
package com.solmelio.gansu.main.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.main.R;

public class UrlFragment_ViewBinding implements Unbinder {
  private UrlFragment target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View leftBtnView;

  private View rightBtnView;

  private View shareBtnView;

  @UiThread
  public UrlFragment_ViewBinding(final UrlFragment target, View source) {
    this.target = target;

    View view;
    // A missing view makes ButterKnife throw with this description instead of leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'click'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // cannot, for example, finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'click'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'appBarLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'share_btn' and method 'click'");
    target.share_btn = Utils.castView(view, R.id.share_btn, "field 'share_btn'", ImageButton.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.right_layout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'right_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrlFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.rightBtn = null;
    target.progressBar = null;
    target.appBarLayout = null;
    target.share_btn = null;
    target.right_layout = null;

    // Listeners are removed so the views stop holding a path back to the fragment after unbinding.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}
