/*
 * Connects ModifyInfoActivity to its layout: each annotated field is looked up by id under a root
 * view, checked against its declared type and assigned. The seven clickable views get debouncing
 * listeners that all forward to onViewClicked. unbind reverses this by clearing the activity's
 * view fields and detaching the listeners, and it may run only once per binding.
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

import com.solmelio.gansu.me.R;

public class ModifyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null target means the binding has already been
   * cleared.
   */
  private ModifyInfoActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners; views bound only as fields are
   * not kept.
   */
  private View viewLeftBtn;

  private View viewLogout;

  private View viewHead;

  private View viewNick;

  private View viewSex;

  private View viewBind;

  private View viewModifyPwd;

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws, since the first one nulls target.
    ModifyInfoActivity activity = this.target;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    activity.leftBtn = null;
    activity.titleTv = null;
    activity.my_head = null;
    activity.userNick = null;
    activity.tv_sex = null;
    activity.tv_bind = null;
    activity.modify_pwd = null;
    activity.tvModifyPwdTitle = null;
    activity.btn_logout = null;
    activity.tvWarning = null;
    // Detaching each listener drops the reference the anonymous listener holds to the activity.
    this.viewLeftBtn.setOnClickListener(null);
    this.viewLeftBtn = null;
    this.viewLogout.setOnClickListener(null);
    this.viewLogout = null;
    this.viewHead.setOnClickListener(null);
    this.viewHead = null;
    this.viewNick.setOnClickListener(null);
    this.viewNick = null;
    this.viewSex.setOnClickListener(null);
    this.viewSex = null;
    this.viewBind.setOnClickListener(null);
    this.viewBind = null;
    this.viewModifyPwd.setOnClickListener(null);
    this.viewModifyPwd = null;
  }

  @UiThread
  public ModifyInfoActivity_ViewBinding(final ModifyInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyInfoActivity_ViewBinding(final ModifyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    this.viewLeftBtn = view;
    // DebouncingOnClickListener ignores rapid repeat clicks and passes the rest to onViewClicked,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.my_head = Utils.findRequiredViewAsType(source, R.id.my_head, "field 'my_head'", ImageView.class);
    target.userNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'userNick'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    target.modify_pwd = Utils.findRequiredViewAsType(source, R.id.tv_modify_pwd, "field 'modify_pwd'", TextView.class);
    target.tvModifyPwdTitle = Utils.findRequiredViewAsType(source, R.id.tv_modify_pwd_title, "field 'tvModifyPwdTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'onViewClicked'");
    target.btn_logout = Utils.castView(view, R.id.btn_logout, "field 'btn_logout'", Button.class);
    this.viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
    // rl_head, rl_nick, rl_sex, rl_bind and rl_modify_pwd are bound only for clicks; the activity
    // keeps no field for them.
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onViewClicked'");
    this.viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nick, "method 'onViewClicked'");
    this.viewNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
    this.viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind, "method 'onViewClicked'");
    this.viewBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_pwd, "method 'onViewClicked'");
    this.viewModifyPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
