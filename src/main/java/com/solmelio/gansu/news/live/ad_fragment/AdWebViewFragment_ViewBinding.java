/*
 * Connects AdWebViewFragment's annotated fields to views in its inflated layout and forwards
 * button clicks. The constructor looks up each required view by id, casts it to the field's type
 * and assigns it to the target. It gives the left, right and share buttons debouncing listeners
 * that all call target.click. The button views are kept so that unbind can detach those listeners,
 * and unbind clears every field and may run only once.
 */
package com.solmelio.gansu.news.live.ad_fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.news.R;

public class AdWebViewFragment_ViewBinding implements Unbinder {
  private AdWebViewFragment target;

  private View shareBtnView;

  private View leftBtnView;

  private View rightBtnView;

  /**
   * @param target Target class for view binding.
   * @param source Source on which the bindings require lookup.
   */
  @UiThread
  public AdWebViewFragment_ViewBinding(final AdWebViewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, when the id is missing from the
    // layout or the view has the wrong type.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'click'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'click'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'click'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", ImageButton.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdWebViewFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.mProgressBar = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.mWebView = null;
    target.shareBtn = null;

    // Listeners are removed from the kept views so those views no longer hold the fragment.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}
