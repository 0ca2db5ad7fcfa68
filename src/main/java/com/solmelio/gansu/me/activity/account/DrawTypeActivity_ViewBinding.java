/*
 * Wires DrawTypeActivity's ButterKnife fields and clicks: finds left_btn, the title and two
 * account text views, and sends clicks on left_btn and the two option rows to onViewClicked.
 * unbind nulls the fields, detaches the three listeners and refuses a second call.
 */
package com.solmelio.gansu.me.activity.account;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

public class DrawTypeActivity_ViewBinding implements Unbinder {
  private DrawTypeActivity target;

  private View leftBtnView;

  private View alipayView;

  private View wechatView;

  @UiThread
  public DrawTypeActivity_ViewBinding(DrawTypeActivity target) {
    // Uses the window's decor view as the search root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawTypeActivity_ViewBinding(final DrawTypeActivity target, View source) {
    this.target = target;

    View view;
    // left_btn is both a field and a click target, so it is found once, cast to ImageButton, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvCountAlipay = Utils.findRequiredViewAsType(source, R.id.tv_count_alipay, "field 'tvCountAlipay'", TextView.class);
    target.tvCountWechat = Utils.findRequiredViewAsType(source, R.id.tv_count_wechat, "field 'tvCountWechat'", TextView.class);
    // The two option rows have no fields; only their views are kept so unbind can detach the
    // listeners.
    view = Utils.findRequiredView(source, R.id.ll_draw_alipay, "method 'onViewClicked'");
    alipayView = view;
    // Debounced like the back button, so rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_draw_wechat, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawTypeActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.tvCountAlipay = null;
    target.tvCountWechat = null;

    // All three listeners are detached so the views no longer keep the activity reachable.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
  }
}
