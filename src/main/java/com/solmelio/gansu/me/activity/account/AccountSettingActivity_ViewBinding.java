/*
 * Connects AccountSettingActivity to its layout. The constructor finds each bound id under the
 * source view, casts it and stores it in the activity field of the same name. It also gives the
 * left button, right_tv and the four pay rows a debounced click listener that forwards to
 * onViewClicked. unbind nulls all eleven fields and removes the six listeners, and it may run only
 * once.
 */
package com.solmelio.gansu.me.activity.account;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.me.R;

public class AccountSettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second call is detected.
   */
  private AccountSettingActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View leftBtnView;

  private View rightTvView;

  private View paySettingPasswordView;

  private View payForgetPasswordView;

  private View paySettingZfbView;

  private View paySettingWxView;

  @UiThread
  public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
    // Looks under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time, with this description in the message, if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // The debounced listener ignores further clicks until its re-enable step has run on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onViewClicked'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_setting_password_layout, "field 'pay_setting_password_layout' and method 'onViewClicked'");
    target.pay_setting_password_layout = Utils.castView(view, R.id.pay_setting_password_layout, "field 'pay_setting_password_layout'", FrameLayout.class);
    paySettingPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_forget_password_layout, "field 'pay_forget_password_layout' and method 'onViewClicked'");
    target.pay_forget_password_layout = Utils.castView(view, R.id.pay_forget_password_layout, "field 'pay_forget_password_layout'", FrameLayout.class);
    payForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_setting_zfb_layout, "field 'pay_setting_zfb_layout' and method 'onViewClicked'");
    target.pay_setting_zfb_layout = Utils.castView(view, R.id.pay_setting_zfb_layout, "field 'pay_setting_zfb_layout'", FrameLayout.class);
    paySettingZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Status labels are display-only: they are found and cast without a listener.
    target.pay_setting_zfb_status = Utils.findRequiredViewAsType(source, R.id.pay_setting_zfb_status, "field 'pay_setting_zfb_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_setting_wx_layout, "field 'pay_setting_wx_layout' and method 'onViewClicked'");
    target.pay_setting_wx_layout = Utils.castView(view, R.id.pay_setting_wx_layout, "field 'pay_setting_wx_layout'", FrameLayout.class);
    paySettingWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pay_setting_wx_status = Utils.findRequiredViewAsType(source, R.id.pay_setting_wx_status, "field 'pay_setting_wx_status'", TextView.class);
    target.pay_pws_modify = Utils.findRequiredViewAsType(source, R.id.pay_pws_modify, "field 'pay_pws_modify'", TextView.class);
    // empty_view must be an EmptyLayout, otherwise the type check fails at bind time.
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSettingActivity target = this.target;
    // Throws on a second unbind instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.right_tv = null;
    target.pay_setting_password_layout = null;
    target.pay_forget_password_layout = null;
    target.pay_setting_zfb_layout = null;
    target.pay_setting_zfb_status = null;
    target.pay_setting_wx_layout = null;
    target.pay_setting_wx_status = null;
    target.pay_pws_modify = null;
    target.empty_view = null;

    // Detaching the listeners drops the forwarders that refer to the activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    paySettingPasswordView.setOnClickListener(null);
    paySettingPasswordView = null;
    payForgetPasswordView.setOnClickListener(null);
    payForgetPasswordView = null;
    paySettingZfbView.setOnClickListener(null);
    paySettingZfbView = null;
    paySettingWxView.setOnClickListener(null);
    paySettingWxView = null;
  }
}
