/*
 * Connects the views of the one-key phone login layout to a LoginByPhoneOneKeyActivity. The
 * constructor finds each id under a root view and casts it into the activity's field. Seven of
 * those views also get a debouncing click listener, and every one of them forwards the tapped view
 * to the activity's single onViewClicked method. The views with listeners are kept here so that
 * unbind can detach them after it clears the activity's fields, and unbind may run only once per
 * binding.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

public class LoginByPhoneOneKeyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call and
   * throw.
   */
  private LoginByPhoneOneKeyActivity target;

  /**
   * Kept only so unbind can remove the click listener; the six view fields below serve the same
   * purpose for their views.
   */
  private View rightBtnView;

  private View oneKeyBtnLoginView;

  private View mCbContractView;

  private View oneKeyTvExchangeView;

  private View wechatLoginView;

  private View qqLoginView;

  private View weiboLoginView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public LoginByPhoneOneKeyActivity_ViewBinding(LoginByPhoneOneKeyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByPhoneOneKeyActivity_ViewBinding(final LoginByPhoneOneKeyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method from the description string, when the
    // id is absent; castView throws the same way if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnView = view;
    // The debouncing listener swallows rapid repeat taps, then passes the tapped view to
    // onViewClicked; every listener in this constructor calls that same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_key_btn_login, "field 'oneKeyBtnLogin' and method 'onViewClicked'");
    target.oneKeyBtnLogin = Utils.castView(view, R.id.one_key_btn_login, "field 'oneKeyBtnLogin'", Button.class);
    oneKeyBtnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Bound as a field only, with no click listener; the phone number text, logo image and logo
    // text below are bound the same way.
    target.oneKeyTvContract = Utils.findRequiredViewAsType(source, R.id.one_key_tv_contract, "field 'oneKeyTvContract'", TextView.class);
    // The checkbox still toggles on tap, and its added listener also reports every tap to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.one_key_cb_contract, "field 'mCbContract' and method 'onViewClicked'");
    target.mCbContract = Utils.castView(view, R.id.one_key_cb_contract, "field 'mCbContract'", AppCompatCheckBox.class);
    mCbContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_key_tv_exchange, "field 'oneKeyTvExchange' and method 'onViewClicked'");
    target.oneKeyTvExchange = Utils.castView(view, R.id.one_key_tv_exchange, "field 'oneKeyTvExchange'", TextView.class);
    oneKeyTvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.oneKeyTvPhone = Utils.findRequiredViewAsType(source, R.id.one_key_tv_phone, "field 'oneKeyTvPhone'", TextView.class);
    target.oneKeyIvLogo = Utils.findRequiredViewAsType(source, R.id.one_key_iv_logo, "field 'oneKeyIvLogo'", AppCompatImageView.class);
    target.oneKeyTvLogo = Utils.findRequiredViewAsType(source, R.id.one_key_tv_logo, "field 'oneKeyTvLogo'", AppCompatTextView.class);
    // The three social login icons are needed only for clicks, so the activity gets no field for
    // them, and only the view is stored here for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_login_wechat, "method 'onViewClicked'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'onViewClicked'");
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_weibo, "method 'onViewClicked'");
    weiboLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginByPhoneOneKeyActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it keeps no references to views after unbinding.
    target.rightBtn = null;
    target.oneKeyBtnLogin = null;
    target.oneKeyTvContract = null;
    target.mCbContract = null;
    target.oneKeyTvExchange = null;
    target.oneKeyTvPhone = null;
    target.oneKeyIvLogo = null;
    target.oneKeyTvLogo = null;

    // Each stored view loses its listener, which keeps the activity reachable, before the
    // reference here is dropped.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    oneKeyBtnLoginView.setOnClickListener(null);
    oneKeyBtnLoginView = null;
    mCbContractView.setOnClickListener(null);
    mCbContractView = null;
    oneKeyTvExchangeView.setOnClickListener(null);
    oneKeyTvExchangeView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    weiboLoginView.setOnClickListener(null);
    weiboLoginView = null;
  }
}
