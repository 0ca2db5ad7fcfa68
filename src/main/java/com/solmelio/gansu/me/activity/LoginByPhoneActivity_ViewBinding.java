/*
 * Connects LoginByPhoneActivity to its layout. Eleven view fields are assigned from views looked
 * up by id, and ten views get a click listener that forwards to the single target.onViewClicked,
 * which has to tell them apart by id. The WeChat, QQ and Weibo icons are clicked views with no
 * field on the activity; tvTitle and v_register_divider are fields with no listener. Every clicked
 * view is also stored here, so unbind can detach its listener after clearing the activity's
 * fields.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.ClearableEditText;
import com.solmelio.gansu.me.R;

public class LoginByPhoneActivity_ViewBinding implements Unbinder {
  private LoginByPhoneActivity target;

  /**
   * Each view* field holds a clicked view only so that unbind can remove its listener; nothing
   * else in this class reads them.
   */
  private View viewRightBtn;

  private View viewBtnLogin;

  private View viewTvRegister;

  private View viewTvUserTerms;

  private View viewTvPrivacyAgreement;

  private View viewTvSelected;

  private View viewFindPwd;

  private View viewIvLoginWechat;

  private View viewIvLoginQq;

  private View viewIvLoginWeibo;

  @UiThread
  public LoginByPhoneActivity_ViewBinding(LoginByPhoneActivity target) {
    // Uses the decor view as the lookup root, so every id below must be in the activity's window
    // content when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginByPhoneActivity target = this.target;
    // unbind works once; the first call nulls target, so a second throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.etUserPhone = null;
    target.etUserPwd = null;
    target.btnLogin = null;
    target.tv_register = null;
    target.mTvTerm = null;
    target.mTvPrivacy = null;
    target.mTvSelected = null;
    target.tvFindPwd = null;
    target.tvTitle = null;
    target.v_register_divider = null;

    // Listeners are detached through the locally kept views, because the activity's fields were
    // nulled just above; each reference is then dropped too.
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvUserTerms.setOnClickListener(null);
    viewTvUserTerms = null;
    viewTvPrivacyAgreement.setOnClickListener(null);
    viewTvPrivacyAgreement = null;
    viewTvSelected.setOnClickListener(null);
    viewTvSelected = null;
    viewFindPwd.setOnClickListener(null);
    viewFindPwd = null;
    viewIvLoginWechat.setOnClickListener(null);
    viewIvLoginWechat = null;
    viewIvLoginQq.setOnClickListener(null);
    viewIvLoginQq = null;
    viewIvLoginWeibo.setOnClickListener(null);
    viewIvLoginWeibo = null;
  }

  @UiThread
  public LoginByPhoneActivity_ViewBinding(LoginByPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps, because the same view both fills a field and receives a
    // listener. findRequiredView fails if the id is absent and castView if the type differs, each
    // naming the field and method.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    viewRightBtn = view;
    // All ten listeners pass the clicked view to the same onViewClicked, so a new clickable view
    // also needs handling for its id there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The phone and password inputs are only assigned here; no listener is attached to them in
    // this class.
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", ClearableEditText.class);
    target.etUserPwd = Utils.findRequiredViewAsType(source, R.id.et_user_pwd, "field 'etUserPwd'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onViewClicked'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_terms, "field 'mTvTerm' and method 'onViewClicked'");
    target.mTvTerm = Utils.castView(view, R.id.tv_user_terms, "field 'mTvTerm'", TextView.class);
    viewTvUserTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "field 'mTvPrivacy' and method 'onViewClicked'");
    target.mTvPrivacy = Utils.castView(view, R.id.tv_privacy_agreement, "field 'mTvPrivacy'", TextView.class);
    viewTvPrivacyAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selected, "field 'mTvSelected' and method 'onViewClicked'");
    target.mTvSelected = Utils.castView(view, R.id.tv_selected, "field 'mTvSelected'", TextView.class);
    viewTvSelected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_pwd, "field 'tvFindPwd' and method 'onViewClicked'");
    target.tvFindPwd = Utils.castView(view, R.id.find_pwd, "field 'tvFindPwd'", TextView.class);
    viewFindPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title is field-only; it gets no click handling.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // v_register_divider is typed as a plain View, so no cast or type check is applied to it.
    target.v_register_divider = Utils.findRequiredView(source, R.id.v_register_divider, "field 'v_register_divider'");
    // The social login icons are looked up only to attach listeners; the message names just the
    // method because there is no field to fill.
    view = Utils.findRequiredView(source, R.id.iv_login_wechat, "method 'onViewClicked'");
    viewIvLoginWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'onViewClicked'");
    viewIvLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_weibo, "method 'onViewClicked'");
    viewIvLoginWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
}
