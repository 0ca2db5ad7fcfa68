/*
 * Binds InviteCodeActivity's five view fields and routes clicks on the close and commit buttons to
 * its onViewClicked. The two clickable views are also kept here, so unbind can detach their
 * listeners after clearing the activity's fields.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.ClearableEditText;
import com.solmelio.gansu.me.R;

public class InviteCodeActivity_ViewBinding implements Unbinder {
  private InviteCodeActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewRightBtn;

  private View viewBtnCommit;

  @UiThread
  public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must be inflated
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteCodeActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.etInviteCode = null;
    target.btnCommit = null;
    target.llHadCode = null;
    target.tvCode = null;

    // Listeners are removed through the locally kept views, because the activity's fields were
    // nulled just above.
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }

  @UiThread
  public InviteCodeActivity_ViewBinding(InviteCodeActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps here, because the same view both fills a field and
    // receives a listener. The message names both, so a missing id reports which field and method
    // needed it.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    viewRightBtn = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onViewClicked,
    // which tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The input is only assigned here; its text watcher is attached by the activity, and only when
    // no code exists.
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llHadCode = Utils.findRequiredViewAsType(source, R.id.ll_had_code, "field 'llHadCode'", LinearLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_your_code, "field 'tvCode'", TextView.class);
  }
}
