/*
 * Looks up each required view of RegisterByPhoneActivity under a source view, checks its type and
 * stores it in the activity's field. For six of them it also installs a debouncing click listener
 * that forwards to target.onViewClicked. The one-argument constructor uses the window's decor view
 * as that source, so the activity's content must already be set. unbind reverses all of it: it
 * nulls the fields, detaches the listeners and may run only once, because a second call throws.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

/**
 * Binds the views of RegisterByPhoneActivity and forwards clicks to its click methods.
 */
public class RegisterByPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null as its "already cleared" marker.
   */
  private RegisterByPhoneActivity target;

  /**
   * The view_* fields keep only the clicked views, so that unbind can remove their listeners after
   * the activity's fields are cleared.
   */
  private View view_btn_regist;

  private View view_right_btn;

  private View view_tv_privacy_agreement;

  private View view_tv_selected;

  private View view_tv_send_code;

  private View view_tv_user_terms;

  @UiThread
  public RegisterByPhoneActivity_ViewBinding(RegisterByPhoneActivity target) {
    // Searching from the decor view covers the whole window, so any id in the activity's layout is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterByPhoneActivity_ViewBinding(final RegisterByPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description text names the field and the
    // click method so the error message points at them.
    view = Utils.findRequiredView(source, R.id.tv_selected, "field 'mTvSelected' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so a layout change that swaps the
    // widget type fails here rather than later.
    target.mTvSelected = Utils.castView(view, R.id.tv_selected, "field 'mTvSelected'", android.widget.TextView.class);
    view_tv_selected = view;
    // Rapid repeat taps are ignored, so a double tap produces one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views call the same method and pass the tapped view.
        target.onViewClicked(v);
      }
    });
    // For views without a click handler, lookup and type check are done in one call.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", android.widget.ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", android.widget.TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", android.widget.ImageButton.class);
    view_right_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", android.widget.TextView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", android.widget.TextView.class);
    // The three input fields are the common module's ClearableEditText, not a plain EditText.
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", com.solmelio.gansu.common.widget.ClearableEditText.class);
    target.etUserCode = Utils.findRequiredViewAsType(source, R.id.et_user_code, "field 'etUserCode'", com.solmelio.gansu.common.widget.ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", android.widget.TextView.class);
    view_tv_send_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etUserPwd = Utils.findRequiredViewAsType(source, R.id.et_user_pwd, "field 'etUserPwd'", com.solmelio.gansu.common.widget.ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_regist, "field 'btnRegister'", android.widget.Button.class);
    view_btn_regist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_terms, "field 'mTvTerm' and method 'onViewClicked'");
    target.mTvTerm = Utils.castView(view, R.id.tv_user_terms, "field 'mTvTerm'", android.widget.TextView.class);
    view_tv_user_terms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvAnd = Utils.findRequiredViewAsType(source, R.id.tv_and, "field 'mTvAnd'", android.widget.TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "field 'mTvPrivacy' and method 'onViewClicked'");
    target.mTvPrivacy = Utils.castView(view, R.id.tv_privacy_agreement, "field 'mTvPrivacy'", android.widget.TextView.class);
    view_tv_privacy_agreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvRegisterAgree = Utils.findRequiredViewAsType(source, R.id.tv_register_agree, "field 'mTvRegisterAgree'", android.widget.TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a repeated unbind hits the
    // check above and throws.
    RegisterByPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no views from this binding.
    target.mTvSelected = null;
    target.leftBtn = null;
    target.titleTv = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.leftTv = null;
    target.etUserPhone = null;
    target.etUserCode = null;
    target.tvSendCode = null;
    target.etUserPwd = null;
    target.btnRegister = null;
    target.mTvTerm = null;
    target.mTvAnd = null;
    target.mTvPrivacy = null;
    target.mTvRegisterAgree = null;
    target.tvTitle = null;

    // Listeners are removed, so a click arriving after unbind never reaches the activity.
    view_btn_regist.setOnClickListener(null);
    view_btn_regist = null;
    view_right_btn.setOnClickListener(null);
    view_right_btn = null;
    view_tv_privacy_agreement.setOnClickListener(null);
    view_tv_privacy_agreement = null;
    view_tv_selected.setOnClickListener(null);
    view_tv_selected = null;
    view_tv_send_code.setOnClickListener(null);
    view_tv_send_code = null;
    view_tv_user_terms.setOnClickListener(null);
    view_tv_user_terms = null;
  }
}
