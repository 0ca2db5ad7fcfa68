/*
 * Assigns SetPassActivity's ten view fields from a source view and routes clicks on five of them
 * to target.click through ButterKnife's debouncing listener. Each clickable view is also kept in a
 * field of its own, so unbind can detach the listener it set. unbind nulls the target's fields,
 * removes the five listeners, and throws if called a second time. The one-argument constructor
 * searches the window's decor view, so the layout must already be set.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.ClearableEditText;
import com.solmelio.gansu.me.R;

public class SetPassActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private SetPassActivity target;

  /**
   * Views that received a click listener here; unbind uses them to remove those listeners.
   */
  private View tvSendCodeClick;
  private View ivPassControlClick;
  private View ivPassControlAgainClick;
  private View btnRegistClick;
  private View rightBtnClick;

  @UiThread
  public SetPassActivity_ViewBinding(SetPassActivity target) {
    // Uses the whole window as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPassActivity_ViewBinding(SetPassActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. The message names the field and the
    // method so a missing-view error shows both.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'click'");
    target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    tvSendCodeClick = view;
    // The anonymous listener holds the target and forwards the clicked view to target.click, which
    // tells the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Plain fields without a click handler are fetched and cast in one step.
    target.etUserPwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'etUserPwd'", ClearableEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_user_pwd, "field 'etCode'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pass_control, "field 'iv_pass_control' and method 'click'");
    target.iv_pass_control = Utils.castView(view, R.id.iv_pass_control, "field 'iv_pass_control'", ImageView.class);
    ivPassControlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etUserPwdAgain = Utils.findRequiredViewAsType(source, R.id.confirm_new_pwd, "field 'etUserPwdAgain'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pass_control_again, "field 'iv_pass_control_again' and method 'click'");
    target.iv_pass_control_again = Utils.castView(view, R.id.iv_pass_control_again, "field 'iv_pass_control_again'", ImageView.class);
    ivPassControlAgainClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btn_regist' and method 'click'");
    target.btn_regist = Utils.castView(view, R.id.btn_regist, "field 'btn_regist'", Button.class);
    btnRegistClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_old_pass_control = Utils.findRequiredViewAsType(source, R.id.iv_old_pass_control, "field 'iv_old_pass_control'", ImageView.class);
    // Bound as a plain View, so no cast is needed.
    target.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'click'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnClick = view;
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
    SetPassActivity target = this.target;
    // A second unbind throws instead of running on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_send_code = null;
    target.etUserPwd = null;
    target.etCode = null;
    target.iv_pass_control = null;
    target.etUserPwdAgain = null;
    target.iv_pass_control_again = null;
    target.btn_regist = null;
    target.iv_old_pass_control = null;
    target.v_divider = null;
    target.rightBtn = null;

    // Each listener holds a reference to the target, so removing them stops the views from keeping
    // the activity reachable.
    tvSendCodeClick.setOnClickListener(null);
    tvSendCodeClick = null;
    ivPassControlClick.setOnClickListener(null);
    ivPassControlClick = null;
    ivPassControlAgainClick.setOnClickListener(null);
    ivPassControlAgainClick = null;
    btnRegistClick.setOnClickListener(null);
    btnRegistClick = null;
    rightBtnClick.setOnClickListener(null);
    rightBtnClick = null;
  }
}
